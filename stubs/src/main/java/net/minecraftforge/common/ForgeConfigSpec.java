// Stand-in of Forge's ForgeConfigSpec: each value is keyed by its section path; load reads a
// TOML file, puts the default in for a missing, wrong-typed or out-of-range value and writes the
// file back.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue value : values) {
                Object raw = config.get(value.path);
                if (!value.validator.test(raw)) {
                    config.set(value.path, raw = value.defaultValue);
                }
                config.setComment(value.path, value.comment);
                value.value = raw;
            }
            // The file is written back on every load; Forge saves only after correcting a value.
            config.save();
        }
    }

    public static class Builder {

        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            // A pending comment is not used by push in this stub, so it lands on the next value;
            // Forge gives it to the section.
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), name, defaultValue, o -> o instanceof Double d && d >= min && d <= max);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(), name, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator) {
            return define(new ConfigValue<>(), name, defaultValue,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <T, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, Predicate<Object> validator) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.value = value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {

        List<String> path;
        T defaultValue;
        T value;
        Predicate<Object> validator;
        String comment;

        public T get() {
            return value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
