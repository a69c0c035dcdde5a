// Stand-in for Play services' Objects (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> parts = new ArrayList<>();

        public ToStringHelper(Object instance) {
            this.instance = instance;
        }

        /**
         * Takes the value first, the reverse of the real add(name, value).
         */
        public ToStringHelper add(Object value, String name) {
            parts.add(name + "=" + value);
            return this;
        }

        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
        }
    }
}
