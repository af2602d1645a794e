/*
 * Bundles many small service implementations in one class, plus two static helpers.
 * uploadCrashReports gathers report files, keeps the valid ones, sorts them and sends a JSON batch
 * with a callback. encode turns message characters into 6-bit values and packs each four into
 * three codewords through packGroup. When it leaves the mode, it decides whether a short tail is
 * written, dropped or rewound for another encoding. Most other overrides delegate to platform
 * calls, return fixed values, do nothing or throw UnsupportedOperationException.
 */
package media.support;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.EncoderContext;

import com.facebook.internal.u133d_2;
import com.facebook.internal.ReportFileFilter;
import com.google.firebase.perf.session.SessionManager;
import com.moloco.sdk.internal.publisher.u1021_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.slf4j.ILoggerFactory;

import app.adapter.CallbackDispatcher;
import app.bookmarks2.CacheWriter;
import app.dispatch2.HttpClient;

import callbacks.ReportCallback;

import codec.CodecSource;

import comparators.ReportComparator;

import crash.ReportFile;

import dbutil.DatabaseQuery;

import diskcache.DiskStore;

import drm.DrmError;
import drm.DrmManager;
import drm.SessionReference;
import drm.UnsupportedDrmError;

import encoder.CharEncoder;

import encoding.EncoderUtil;

import extract.CardViewHolder;
import extract.ChannelListHolder;
import extract.SeekInfo;

import keys.CacheKey;

import lazy.LazyValue2;

import org.slf4j.Logger;

import playerid.PlayerIdentity;

import pool.BitmapSource;

import ranges.AdConfig2;
import ranges.NetDiskView;

import reports.ByteUnits;

import rows.VideoRow;

import org.slf4j.helpers.NOPLogger;

import sources.FeatureSource;
import sources.InstanceProvider;

import supply.ValueSupplier;

import timing.TimeSource;

import traces.TraceTrimmer;

public class DiagnosticsHelper implements DeviceIds, VideoRow, CodecSource, DiskStore, DrmManager, ILoggerFactory,
        ChannelListHolder, CharEncoder, BitmapSource, InstanceProvider, TraceTrimmer, TimeSource, ValueSupplier,
        FeatureSource {

    /**
     * Returns at once when u133d_2.ῴ() is true. A missing directory or a failed listing both
     * become an empty array, and sendReports is still called, with an empty array. The callback
     * gets the whole sorted list, not only the batch.
     */
    public static void uploadCrashReports() {
        if (u133d_2.ῴ()) {
            return;
        }
        File reportDirectory = ByteUnits.getReportDirectory();
        File[] listFiles;
        if (reportDirectory == null) {
            listFiles = new File[0];
        } else {
            listFiles = reportDirectory.listFiles(new ReportFileFilter(4));
            if (listFiles == null) {
                listFiles = new File[0];
            }
        }
        ArrayList arrayList = new ArrayList(listFiles.length);
        for (File file : listFiles) {
            // Each file becomes a report object, and later steps treat the elements as ReportFile.
            arrayList.add(u1021_2.䄼(file));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ReportFile) next).isValid()) {
                arrayList2.add(next);
            }
        }
        // Sorting happens after filtering, so the batch takes the first entries in
        // ReportComparator(16) order.
        List reports = CollectionsKt.sortedWith(arrayList2, new ReportComparator(16));
        JSONArray jSONArray = new JSONArray();
        // at most five reports are sent at once
        AdConfig2 iterator = NetDiskView.range(0, Math.min(reports.size(), 5)).iterator();
        while (iterator.hasNext) {
            jSONArray.put(reports.get(iterator.nextInt()));
        }
        ByteUnits.sendReports("crash_reports", jSONArray, new ReportCallback(reports, 1));
    }

    // packs up to four 6-bit values into up to three characters
    public static String packGroup(StringBuilder sb) {
        // Missing second to fourth values count as zero, and the output length follows the input:
        // one value gives one char, two give two, and three or four give three.
        int length = sb.length();
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        char charAt = sb.charAt(0);
        char c = 0;
        char charAt2 = length >= 2 ? sb.charAt(1) : (char) 0;
        char charAt3 = length >= 3 ? sb.charAt(2) : (char) 0;
        if (length >= 4) {
            c = sb.charAt(3);
        }
        // Example: the values 1, 2, 3 and 4 give 262144 + 8192 + 192 + 4 = 270532. That splits
        // into the chars 4, 32 and 196 (4·65536 + 32·256 + 196). The char '\f' shifts by 12.
        int i = (charAt << 18) + (charAt2 << '\f') + (charAt3 << 6) + c;
        char c2 = (char) ((i >> 16) & 255);
        char c3 = (char) ((i >> 8) & 255);
        char c4 = (char) (i & 255);
        StringBuilder sb2 = new StringBuilder(3);
        sb2.append(c2);
        if (length >= 2) {
            sb2.append(c3);
        }
        if (length >= 3) {
            sb2.append(c4);
        }
        return sb2.toString();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object get() {
        SessionManager sessionManager = SessionManager.getInstance();
        DatabaseQuery.checkNotNull(sessionManager);
        return sessionManager;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    /**
     * Milliseconds since boot, including deep sleep, so the value is not affected by wall-clock
     * changes.
     */
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public CardViewHolder track(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SessionReference reserveSession(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.u3a12_2 dispatcher,
            HttpClient client) {
        return SessionReference.EMPTY;
    }

    /**
     * Every call allocates a new bitmap and nothing is pooled; recycle frees a bitmap at once.
     */
    @Override
    public Bitmap obtain(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void applySeekInfo(SeekInfo seekInfo) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns 1 when the client carries DRM data and 0 otherwise; openSession below checks the
     * same field.
     */
    @Override
    public int cryptoType(HttpClient client) {
        return client.drmData != null ? 1 : 0;
    }

    // keeps the first and last 512 frames of very deep stack traces
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Example: 3000 frames keep frames 0 to 511 and 2488 to 2999. An array of 1024 or fewer is
        // returned as the same array.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public void attachPlayer(Looper looper, PlayerIdentity player) {
    }

    @Override
    public void trim(int level) {
    }

    @Override
    public Bitmap obtainDirty(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void clear() {
    }

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Object create() {
        return new LazyValue2();
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        String message;
        StringBuilder codewords;
        int endOfSymbol;
        // Each pass re-reads message and codewords from the context and resets endOfSymbol to 1
        // before checking for more input.
        while (true) {
            boolean hasMore = context.hasMoreCharacters();
            message = context.message;
            codewords = (StringBuilder) context.codewords;
            endOfSymbol = 1;
            if (!hasMore) {
                break;
            }
            int c = context.currentChar();
            // Codes 32 to 63 already fit in six bits and are kept unchanged. Codes 64 to 94 are
            // lowered by 64 to the range 0 to 30, so 'A' (65) becomes 1.
            if (c >= 32 && c <= 63) {
                buffer.append((char) c);
            } else {
                if (c < 64 || c > 94) {
                    // the helper always throws for characters outside the supported range
                    EncoderUtil.illegalCharacter((char) c);
                    throw null;
                }
                c -= 64;
                buffer.append((char) c);
            }
            context.pos++;
            // Only a full group of four is packed; fewer values wait for more input or for the
            // tail handling below.
            if (buffer.length() < 4) {
                continue;
            }
            codewords.append(packGroup(buffer));
            buffer.delete(0, 4);
            // The mode is left, with newEncoding set to 0, whenever lookAhead over the next four
            // characters from pos returns anything but 4.
            if (EncoderUtil.lookAhead(message, context.pos, 4) != 4) {
                context.newEncoding = 0;
                break;
            }
        }
        // unlatch marker
        buffer.append('\u001f');
        try {
            int length = buffer.length();
            if (length == 0) {
                return;
            }
            // A length of 1 means only the unlatch is buffered. The symbol is sized for the
            // codewords so far and grown by one if the unread characters exceed the space left. If
            // they then fit and at most two codewords remain, the method returns without writing
            // anything.
            if (length == 1) {
                context.updateSymbolInfo(codewords.length());
                int available = ((SymbolLayout) context.symbolInfo).dataCapacity - codewords.length();
                int remaining = message.length() - context.skipAtEnd - context.pos;
                if (remaining > available) {
                    context.updateSymbolInfo(codewords.length() + 1);
                    available = ((SymbolLayout) context.symbolInfo).dataCapacity - codewords.length();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            // Length counts the unlatch, so count below is the number of pending data values, from
            // 0 to 3.
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int count = length - 1;
            String encoded = packGroup(buffer);
            // The tail stays as the end of the symbol only when input is exhausted and at most two
            // data values are pending.
            if (context.hasMoreCharacters() || count > 2) {
                endOfSymbol = 0;
            }
            // For one or two pending values the symbol is sized for them. If at least three
            // codewords are then free, it is resized for the packed string, which is written
            // normally.
            if (count <= 2) {
                context.updateSymbolInfo(codewords.length() + count);
                if (((SymbolLayout) context.symbolInfo).dataCapacity - codewords.length() >= 3) {
                    context.updateSymbolInfo(codewords.length() + encoded.length());
                    endOfSymbol = 0;
                }
            }
            // Otherwise the symbol info is cleared and pos moves back by count, so those
            // characters are read again by another encoding.
            if (endOfSymbol != 0) {
                context.symbolInfo = null;
                context.pos -= count;
            } else {
                codewords.append(encoded);
            }
        } finally {
            // always switch back to the default encoding
            context.newEncoding = 0;
        }
    }

    /**
     * store keeps nothing and lookup below always returns null, so this disk store never finds an
     * entry.
     */
    @Override
    public void store(CacheKey key, CacheWriter writer) {
    }

    @Override
    public boolean requiresFeature(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public Logger getLogger(String str) {
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public void discard(Object obj) {
    }

    @Override
    public File lookup(CacheKey key) {
        return null;
    }

    /**
     * No DRM data gives null. Any DRM data gives a dispatcher that wraps a DrmError of
     * UnsupportedDrmError with code 6001.
     */
    @Override
    public CallbackDispatcher openSession(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.u3a12_2 dispatcher,
            HttpClient client) {
        if (client.drmData == null) {
            return null;
        }
        return new CallbackDispatcher(new DrmError(new UnsupportedDrmError(), 6001), 13);
    }
}
