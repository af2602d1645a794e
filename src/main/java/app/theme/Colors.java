/*
 * Holds a theme palette of twelve colors and a light flag, each in its own snapshot mutable state
 * so that readers can observe changes. The constructor boxes every packed long color into a Color,
 * and all thirteen states use the same SnapshotPolicy.INSTANCE. The getters and toString unwrap a
 * value by casting the state's content back to Color or Boolean. Only primary, surface, onSurface
 * and isLight have getters; the other states are read through their public fields.
 */
package app.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import core.model.SnapshotPolicy;
import core.model.StateFactories;
import ui.graphics.Color;

public final class Colors {
    /**
     * Each color state is read through a cast to Color, so putting a value of another type into
     * the state would fail at read time with ClassCastException.
     */
    public final ParcelableSnapshotMutableState primary;
    public final ParcelableSnapshotMutableState primaryVariant;
    public final ParcelableSnapshotMutableState secondary;
    public final ParcelableSnapshotMutableState secondaryVariant;
    public final ParcelableSnapshotMutableState background;
    public final ParcelableSnapshotMutableState surface;
    public final ParcelableSnapshotMutableState error;
    public final ParcelableSnapshotMutableState onPrimary;
    public final ParcelableSnapshotMutableState onSecondary;
    public final ParcelableSnapshotMutableState onBackground;
    public final ParcelableSnapshotMutableState onSurface;
    public final ParcelableSnapshotMutableState onError;
    /**
     * Holds a Boolean that isLight() unboxes, so a null value set here would throw
     * NullPointerException on read.
     */
    public final ParcelableSnapshotMutableState isLight;

    /**
     * Reads all thirteen states fresh on each call, so the text shows their current values rather
     * than the constructor arguments. Each color is formatted through Color.describe instead of
     * printing the raw long.
     */
    @Override
    public final String toString() {
        long primaryVal = ((Color) primary.getValue()).value;
        String primaryStr = Color.describe(primaryVal);

        long variantVal = ((Color) primaryVariant.getValue()).value;
        String variantStr = Color.describe(variantVal);

        long secondaryVal = ((Color) secondary.getValue()).value;
        String secondaryStr = Color.describe(secondaryVal);

        long secondaryVariantVal = ((Color) secondaryVariant.getValue()).value;
        String secondaryVariantStr = Color.describe(secondaryVariantVal);

        long backgroundVal = ((Color) background.getValue()).value;
        String backgroundStr = Color.describe(backgroundVal);

        long surfaceVal = ((Color) surface.getValue()).value;
        String surfaceStr = Color.describe(surfaceVal);

        long errorVal = ((Color) error.getValue()).value;
        String errorStr = Color.describe(errorVal);

        long onPrimaryVal = ((Color) onPrimary.getValue()).value;
        String onPrimaryStr = Color.describe(onPrimaryVal);

        long onSecondaryVal = ((Color) onSecondary.getValue()).value;
        String onSecondaryStr = Color.describe(onSecondaryVal);

        long onBackgroundVal = ((Color) onBackground.getValue()).value;
        String onBackgroundStr = Color.describe(onBackgroundVal);

        long onSurfaceVal = ((Color) onSurface.getValue()).value;
        String onSurfaceStr = Color.describe(onSurfaceVal);

        long onErrorVal = ((Color) onError.getValue()).value;
        String onErrorStr = Color.describe(onErrorVal);

        boolean isLightVal = ((Boolean) isLight.getValue()).booleanValue();

        return "Colors(primary=" + primaryStr +
                ", primaryVariant=" + variantStr +
                ", secondary=" + secondaryStr +
                ", secondaryVariant=" + secondaryVariantStr +
                ", background=" + backgroundStr +
                ", surface=" + surfaceStr +
                ", error=" + errorStr +
                ", onPrimary=" + onPrimaryStr +
                ", onSecondary=" + onSecondaryStr +
                ", onBackground=" + onBackgroundStr +
                ", onSurface=" + onSurfaceStr +
                ", onError=" + onErrorStr +
                ", isLight=" + isLightVal + ")";
    }

    /**
     * Every color parameter is a packed long, so passing two arguments in the wrong order compiles
     * and silently swaps those colors; the parameter order matches the field order.
     */
    public Colors(long primary, long primaryVariant, long secondary,
                  long secondaryVariant, long background, long surface,
                  long error, long onPrimary, long onSecondary,
                  long onBackground, long onSurface, long onError,
                  boolean isLight) {
        // This single policy instance is shared by all thirteen states created below.
        SnapshotPolicy neverEquivalent = SnapshotPolicy.INSTANCE;

        this.primary = StateFactories.mutableState(new Color(primary), neverEquivalent);
        this.primaryVariant = StateFactories.mutableState(new Color(primaryVariant), neverEquivalent);
        this.secondary = StateFactories.mutableState(new Color(secondary), neverEquivalent);
        this.secondaryVariant = StateFactories.mutableState(new Color(secondaryVariant), neverEquivalent);
        this.background = StateFactories.mutableState(new Color(background), neverEquivalent);
        this.surface = StateFactories.mutableState(new Color(surface), neverEquivalent);
        this.error = StateFactories.mutableState(new Color(error), neverEquivalent);
        this.onPrimary = StateFactories.mutableState(new Color(onPrimary), neverEquivalent);
        this.onSecondary = StateFactories.mutableState(new Color(onSecondary), neverEquivalent);
        this.onBackground = StateFactories.mutableState(new Color(onBackground), neverEquivalent);
        this.onSurface = StateFactories.mutableState(new Color(onSurface), neverEquivalent);
        this.onError = StateFactories.mutableState(new Color(onError), neverEquivalent);
        // The boolean is autoboxed to Boolean here, which is the type that isLight() and toString
        // cast back to.
        this.isLight = StateFactories.mutableState(isLight, neverEquivalent);
    }

    // Getter methods
    public final long getPrimary() {
        return ((Color) primary.getValue()).value;
    }

    public final long getSurface() {
        return ((Color) surface.getValue()).value;
    }

    public final long getOnSurface() {
        return ((Color) onSurface.getValue()).value;
    }

    /**
     * The method shares the name isLight with the field; Java keeps them apart, and the body reads
     * the field.
     */
    public final boolean isLight() {
        return ((Boolean) isLight.getValue()).booleanValue();
    }
}
