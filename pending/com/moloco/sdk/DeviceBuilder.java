/*
 * Builds the device part of the user ad interaction message. Each method writes one field on the
 * instance after copyOnWrite: make, model, screen density, or clearing the language.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setMake(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.setMake((UserIntent$UserAdInteractionExt.Device) this.instance, str);
    }

    public final void clearLanguage() {
        // Clearing is a write like any setter, so it also goes through copyOnWrite before touching
        // the instance.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.clearLanguage((UserIntent$UserAdInteractionExt.Device) this.instance);
    }

    public final void setModel(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.setModel((UserIntent$UserAdInteractionExt.Device) this.instance, str);
    }

    /**
     * The density float is passed on unchanged. No range is checked in this builder.
     */
    public final void setScreenDensity(float f) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.setScreenDensity((UserIntent$UserAdInteractionExt.Device) this.instance, f);
    }

    public DeviceBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
