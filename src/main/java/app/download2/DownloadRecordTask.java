/*
 * Runs one of three kinds of background work on its own thread, chosen by the constructor: an
 * arbitrary block, a load of download records, or a decoder loop. kind selects the branch in run,
 * and payload holds that branch's input, so the two must match. The record load reads up to 1000
 * non-private rows and builds DownloadRecord objects. It then splits them by status and hands both
 * lists to a SwitchLambda callback.
 */
package app.download2;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import app.adapters.CursorUtil;
import app.bookmarks2.MraidController;
import app.download.SwitchLambda;

import com.quadevik.player.app.TheApplication;
import com.quadevik.player.app.db.AppDatabase;
import com.quadevik.player.app.db.AppDatabase_Impl;

import app.util.DatabaseHolder;

import dbutil.DatabaseQuery;

import decoder.DecoderThread;

import java.util.ArrayList;

import model.DownloadRecord;

import androidx.room.RoomDatabase;
import persistence.RoomSqlQuery;

public final class DownloadRecordTask extends Thread {
    // 0: run a block, 1: load download records, 2: run a decoder loop
    public final int kind;
    /**
     * Holds the Function0 for kind 0, the SwitchLambda callback for kind 1 and the DecoderThread
     * for kind 2. The no-argument constructor leaves it null, so no callback runs unless it is
     * assigned before start.
     */
    public Object payload;

    /**
     * Record-loading task; payload stays null until it is set.
     */
    public DownloadRecordTask() {
        super();
        this.kind = 1;
    }

    /**
     * The block runs once on this thread when started, and its result is dropped.
     */
    public DownloadRecordTask(Function0<?> block) {
        super();
        this.kind = 0;
        this.payload = block;
    }

    /**
     * Executes on the new thread after start(). The cast of payload follows kind, so a payload of
     * the wrong type fails with ClassCastException.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function0<?>) this.payload).invoke();
                return;
            case 1:
                String str = TheApplication.versionName;
                AppDatabase appDatabase = DatabaseHolder.getDatabase();
                MraidController videoMgrDao = appDatabase != null ? appDatabase.getVideoMgrDao() : null;
                // With no database or no DAO, the callback still fires with two empty lists, so a
                // caller with a callback set gets an answer either way.
                if (videoMgrDao == null) {
                    SwitchLambda switchLambda = (SwitchLambda) this.payload;
                    if (switchLambda != null) {
                        switchLambda.invoke(new ArrayList(), new ArrayList());
                        return;
                    }
                    return;
                }
                // Selects only rows with privacy 0, oldest create_time first, capped at 1000 rows.
                RoomSqlQuery query = RoomSqlQuery.acquire(0, "select * from table_download_record where privacy=0 order by create_time asc limit 1000");
                RoomDatabase roomDatabase = (AppDatabase_Impl) videoMgrDao.context;
                // Room's guard against running this blocking query inside a suspending
                // transaction.
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DatabaseQuery.query(roomDatabase, query);
                ArrayList<DownloadRecord> arrayList;
                try {
                    // Each lookup throws if its column is missing, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileid");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_path");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int linkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int privacyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
                    int refererIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referer");
                    int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int platformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i2 = cursor.getInt(idIndex);
                        long j = cursor.getLong(createTimeIndex);
                        // Text columns may be null and are read as null; numeric columns are read
                        // directly with getInt or getLong.
                        String string = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String string2 = cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex);
                        String string3 = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        long j2 = cursor.getLong(sizeIndex);
                        String string4 = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        int i3 = cursor.getInt(widthIndex);
                        int i4 = cursor.getInt(heightIndex);
                        String string5 = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                        int i5 = cursor.getInt(statusIndex);
                        String string6 = cursor.isNull(linkIdIndex) ? null : cursor.getString(linkIdIndex);
                        String string7 = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String string8 = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        DownloadRecord downloadRecord = new DownloadRecord(i2, j, string, string2, string3, j2, string4, i3, i4, string5, i5, string6, string7, string8, cursor.getInt(privacyIndex), cursor.isNull(refererIndex) ? null : cursor.getString(refererIndex), cursor.getInt(fromIndex), cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex), cursor.getLong(durationIndex), cursor.isNull(platformIndex) ? null : cursor.getString(platformIndex));
                        arrayList.add(downloadRecord);
                    }
                } finally {
                    // Runs even when a lookup or a row read throws, so the cursor is always closed
                    // and the query released.
                    cursor.close();
                    query.release();
                }
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                for (DownloadRecord downloadRecord2 : arrayList) {
                    // Status 1 records are put at the front, which reverses their oldest-first
                    // order. Example: A (status 1), B (status 0) and C (status 1), read in that
                    // order, give [C, A] and [B].
                    if (downloadRecord2.status == 1) {
                        arrayList2.add(0, downloadRecord2);
                    } else {
                        arrayList3.add(downloadRecord2);
                    }
                }
                // The list of records whose status is not 1 is passed first, and the status 1 list
                // second.
                SwitchLambda switchLambda2 = (SwitchLambda) this.payload;
                if (switchLambda2 != null) {
                    switchLambda2.invoke(arrayList3, arrayList2);
                    return;
                }
                return;
            default:
                DecoderThread decoderThread = (DecoderThread) this.payload;
                // Fails at once with NullPointerException if no DecoderThread was given.
                decoderThread.getClass();
                // Keeps decoding until decodeNext returns false. An interruption is rethrown
                // unchecked as IllegalStateException, which ends the thread.
                try {
                    do {
                    } while (decoderThread.decodeNext());
                    return;
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

    /**
     * This thread gets the name "ExoPlayer:SimpleDecoder"; the other constructors keep the default
     * thread name.
     */
    public DownloadRecordTask(DecoderThread decoderThread) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = 2;
        this.payload = decoderThread;
    }
}
