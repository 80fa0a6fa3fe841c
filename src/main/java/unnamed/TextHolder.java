/*
 * Wraps one immutable string. getText and getContent return the same stored value, and toString
 * puts fixed decoded text around it followed by the default Object description.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {

    private final String text;

    public TextHolder(String text) {
        // A null text is kept as given, and both getters then return null.
        this.text = text;
    }

    public String getText() {
        long now = System.currentTimeMillis();
        String result = this.text;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016236L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getContent() {
        long now = System.currentTimeMillis();
        String result = this.text;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016236L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        String object = super.toString();
        // super.toString is Object's class-name-and-hash form; string concatenation prints a null
        // text as "null".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}) + object;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016236L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
