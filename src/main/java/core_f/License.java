/*
 * Wraps license JSON text and looks up nested values by a key path. query re-parses the text on
 * each call and walks one object level per key. It returns the last element inside a Value, whose
 * helpers test it as an int bit mask or as an int array.
 */
package core_f;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import core_g.LicenseNotFoundException;
import core_g.LicenseNotIntException;

import java.security.InvalidParameterException;

public class License {

    private String licenseJson;

    public License(String licenseJson) {
        this.licenseJson = licenseJson;
    }

    public License(License licenseObj) {
        this.licenseJson = licenseObj.licenseJson;
    }

    public Value query(String... path) throws LicenseNotFoundException {
        if (path == null || path.length == 0) {
            throw new InvalidParameterException();
        }

        // Parsing happens here rather than in the constructor, so malformed JSON, or a top level
        // that is not an object, fails only when a value is queried.
        JsonObject jsonObject = JsonParser.parseString(licenseJson).getAsJsonObject();
        for (int i = 0; i < path.length; i++) {
            JsonElement element = jsonObject.get(path[i]);

            if (element == null) {
                throw new LicenseNotFoundException("Object " + path[i] + " not found");
            }

            // Example: for {"a":{"b":3}}, query("a","b") steps into "a" and then returns a Value
            // holding 3; an intermediate value that is not an object makes getAsJsonObject throw
            // IllegalStateException.
            if (i == path.length - 1) {
                return new Value(element);
            }

            jsonObject = element.getAsJsonObject();
        }
        return null;
    }

    public class Value {
        public final JsonElement element;

        public Value(JsonElement element) {
            this.element = element;
        }

        public boolean hasFlag(int flag) throws LicenseNotIntException {
            try {
                // Example: a value of 6 (binary 110) has flag 2 but not flag 1; a flag of 0 always
                // passes, since any x & 0 equals 0.
                return (element.getAsInt() & flag) == flag;
            } catch(ClassCastException | IllegalStateException e) {
                throw new LicenseNotIntException(element + " not int");
            }
        }

        /**
         * True when the value is an array of ints that lists value.
         */
        public boolean contains(int value) throws LicenseNotIntException {
            try {
                for (JsonElement item : element.getAsJsonArray()) {
                    if (item.getAsInt() == value) {
                        return true;
                    }
                }
                return false;
            } catch (ClassCastException | IllegalStateException | NumberFormatException e) {
                throw new LicenseNotIntException(element + " not int array");
            }
        }
    }

}
