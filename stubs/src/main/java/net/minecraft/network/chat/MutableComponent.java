// Stand-in of Minecraft's MutableComponent: literal text, or a key (args not null) rendered
// through the language file; styles are not rendered.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {

    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        // String.format throws when the pattern does not fit the arguments; Minecraft parses only
        // %s, %n$s and %%, and shows the raw translation when the pattern is bad.
        StringBuilder out = new StringBuilder(args == null ? text : String.format(Language.getOrDefault(text),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }
}
