/*
 * Serves as a Firebase ValueEncoder for two value types. Kind 0 encodes a String and any other
 * kind encodes a Boolean, each through a static JsonDataEncoderBuilder method that receives the
 * value and the ValueEncoderContext.
 */
package app.util;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of the other type fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.OooO0O0((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.OooO0OO((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
