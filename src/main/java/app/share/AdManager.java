/*
 * Decides whether to open the subscription screen and saves the shared state that tracks it. The
 * state and the preferences come from lazily created holders. openSubscription marks the state
 * opened, calls persistState, then launches the screen with the given entry string. persistState
 * counts a show only when the state is both opened and eligible. In that case it clears those
 * flags and the session count and stamps the time. It writes nothing once the count has reached
 * three.
 */
package app.share;

import android.app.Activity;

import lazyinit.LazyFactory;
import lazyinit.LazyValue2;

import appprefs.PrefsConfig;

import com.quadevik.player.app.act.subs.LpSubsManagerActivity;
import com.quadevik.player.app.act.subs.SubsOpenParams;
import com.moloco.sdk.internal.publisher.u1021_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class AdManager {
    public static final ArrayList mainEntryPoints = CollectionsKt.arrayListOf(new String[]{"download", "search", "channelpage"});
    public static final ArrayList playEntryPoints = CollectionsKt.arrayListOf(new String[]{"play", "play_10", "playlist_next"});
    public static final LazyValue2 prefsLazy = LazyFactory.create(new com.ironsource.mediationsdk.ua27_2(19));
    public static final LazyValue2 stateLazy = LazyFactory.create(new com.ironsource.mediationsdk.ua27_2(20));

    /**
     * Returns true only when this call launched the screen. opened stays set afterwards unless
     * persistState found the state eligible and cleared it, in which case a later call can launch
     * again.
     */
    public static boolean openSubscription(Activity activity, String str) {
        boolean skip = false;

        if (!getState().opened) {
            getState().opened = true;
            persistState();
            int initial = LpSubsManagerActivity.initialPlanIndex;
            u1021_2.ශ(activity, new SubsOpenParams("", str, false));
            skip = true;
        }
        return skip;
    }

    public static AdState getState() {
        return (AdState) stateLazy.getValue();
    }

    public static void persistState() {
        // With showCount at 2, an opened and eligible state is bumped to 3 and still saved; every
        // later call then writes nothing.
        if (getState().showCount < 3) {
            if (getState().opened && getState().eligible) {
                getState().showCount++;
                getState().eligible = false;
                getState().opened = false;
                getState().sessionCount = 0;
                getState().lastTimeMillis = System.currentTimeMillis();
            }
            ((PrefsConfig) prefsLazy.getValue()).putString("key_subs_info", getState().toString());
        }
    }
}
