/*
 * Key and description pair with setters that return this for chaining; neither field is annotated,
 * so Gson uses "key" and "description" as the JSON keys.
 */
package tw.com.eldevan.chat.msg;

public class AnnouncePublishDetail {
    private String key;
    private String description;

    public String getKey() {
        return key;
    }

    public AnnouncePublishDetail setKey(String key) {
        this.key = key;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public AnnouncePublishDetail setDescription(String description) {
        this.description = description;
        return this;
    }
}
