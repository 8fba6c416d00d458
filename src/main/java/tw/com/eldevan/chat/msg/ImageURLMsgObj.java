/*
 * Inherits every field of URLMsgObj and changes only the type code, to TYPE_IMAGE_URL.
 */
package tw.com.eldevan.chat.msg;

public class ImageURLMsgObj extends URLMsgObj {

    @Override
    protected void initType() {
        type = TYPE_IMAGE_URL;
    }

}
