/*
 * Assembles a ClickInteraction message from the ad size and ad position, the screen size, the
 * click position and a batch of click points. Each method first calls copyOnWrite and then
 * forwards to a static method of UserIntent$UserAdInteractionExt.ClickInteraction acting on
 * this.instance. The builder keeps no state of its own beyond that instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

/**
 * Builder for the ClickInteraction message.
 */
public final class ClickInteractionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAdSize(UserIntent$UserAdInteractionExt.Size size) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setAdSize((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, size);
    }

    public final void setAdPosition(UserIntent$UserAdInteractionExt.Position position) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setAdPosition((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, position);
    }

    /**
     * Passes the whole list in one call; because the parameter is a raw ArrayList, element types
     * are not checked at compile time.
     */
    public final void addAllClickPoints(ArrayList list) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.addAllClickPoints((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, list);
    }

    /**
     * Takes the same Position type as setAdPosition, so the compiler cannot catch the two calls
     * being swapped.
     */
    public final void setClickPosition(UserIntent$UserAdInteractionExt.Position position) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setClickPosition((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, position);
    }

    public final void setScreenSize(UserIntent$UserAdInteractionExt.Size size) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setScreenSize((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, size);
    }

    public ClickInteractionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
