/*
 * Builds the user ad interaction message. It fills string session and interaction ids, a long
 * timestamp, and whole sub-messages for app, device, network and the SDK. It also takes
 * impression, click, app foregrounding and app backgrounding interaction sub-messages. Every
 * setter runs copyOnWrite and then passes the builder's instance and the value to a static setter
 * on the message class.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserAdInteractionExtBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setSessionId(String str) {
        // copyOnWrite comes first. Once build has returned the instance, the next write must go to
        // a copy, or the returned message would change.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setSessionId((UserIntent$UserAdInteractionExt) this.instance, str);
    }

    public final void setAppBackgrounding(UserIntent$UserAdInteractionExt.AppBackgroundingInteraction appBackgroundingInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setAppBackgrounding((UserIntent$UserAdInteractionExt) this.instance, appBackgroundingInteraction);
    }

    public final void setApp(UserIntent$UserAdInteractionExt.App app) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setApp((UserIntent$UserAdInteractionExt) this.instance, app);
    }

    /**
     * Interaction sub-messages are built separately and passed in whole. To change one, build a
     * new sub-message and set it again.
     */
    public final void setImpression(UserIntent$UserAdInteractionExt.ImpressionInteraction impressionInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setImpression((UserIntent$UserAdInteractionExt) this.instance, impressionInteraction);
    }

    public final void setInteractionId(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setInteractionId((UserIntent$UserAdInteractionExt) this.instance, str);
    }

    public final void setAppForegrounding(UserIntent$UserAdInteractionExt.AppForegroundingInteraction appForegroundingInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setAppForegrounding((UserIntent$UserAdInteractionExt) this.instance, appForegroundingInteraction);
    }

    /**
     * The timestamp is a long taken as given. This builder reads no clock and checks no unit.
     */
    public final void setTimestamp(long j) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setTimestamp((UserIntent$UserAdInteractionExt) this.instance, j);
    }

    public final void setClick(UserIntent$UserAdInteractionExt.ClickInteraction clickInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setClick((UserIntent$UserAdInteractionExt) this.instance, clickInteraction);
    }

    public final void setNetwork(UserIntent$UserAdInteractionExt.Network network) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setNetwork((UserIntent$UserAdInteractionExt) this.instance, network);
    }

    public final void setMolocoSdk(UserIntent$UserAdInteractionExt.MolocoSDK molocoSDK) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setMolocoSdk((UserIntent$UserAdInteractionExt) this.instance, molocoSDK);
    }

    /**
     * Takes a Device sub-message, such as one produced by DeviceBuilder, and stores it on the
     * instance after copyOnWrite.
     */
    public final void setDevice(UserIntent$UserAdInteractionExt.Device device) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setDevice((UserIntent$UserAdInteractionExt) this.instance, device);
    }

    public UserAdInteractionExtBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
