/*
 * Bundles four callbacks in one class, chosen by which constructor set kind and target: a
 * transport-context upsert and an old-event purge run as database transactions, a review-info
 * handler serves the rating dialog, and a token-failure handler serves the connection manager.
 * Each method casts target to the type its constructor stored, so an instance must be used only
 * through the interface that matches how it was built.
 */
package app.rating;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

import connection.ConnectionManager;
import persistence.SQLiteEventStore;

public final class TaskCallback implements OnCompleteListener, SQLiteEventStore.TransactionFunction, OnFailureListener {
	
	/**
	 * 0 rating dialog, 1 event store, 2 transport context, 3 connection manager.
	 */
	public final int kind;
	public final long time;
	public final Object target;
	
	@Override
	public Object apply(Object input) {
		switch (this.kind) {
			// Kind 2: sets next_request_ms for the context's backend and priority; if the update
			// touches no row, inserts one with all three columns.
			default: {
				long timestamp = this.time;
				TransportContext transportContext = (TransportContext) this.target;
				SQLiteDatabase db = (SQLiteDatabase) input;
				ContentValues values = new ContentValues();
				values.put("next_request_ms", Long.valueOf(timestamp));
				if (db.update("transport_contexts", values, "backend_name = ? and priority = ?",
					new String[]{transportContext.getBackendName(), String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))}) < 1) {
					values.put("backend_name", transportContext.getBackendName());
					values.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
					db.insert("transport_contexts", null, values);
				}
				return null;
			}
			// Kind 1: with time 1000, events stamped 999 or earlier are counted per transport as
			// dropped for age, then deleted, while 1000 itself is kept. Returns the deleted row
			// count.
			case 1: {
				SQLiteEventStore store = (SQLiteEventStore) this.target;
				long timestamp = this.time;
				SQLiteDatabase db = (SQLiteDatabase) input;
				Objects.requireNonNull(store);
				String[] whereArgs = {String.valueOf(timestamp)};
				Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", whereArgs);
				// The cursor is closed in finally, so a failure while recording drops does not
				// leak it.
				try {
					while (cursor.moveToNext()) {
						int count = cursor.getInt(0);
						String transportName = cursor.getString(1);
						store.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
					}
				} finally {
					cursor.close();
				}
				return db.delete("events", "timestamp_ms < ?", whereArgs);
			}
		}
	}
	
	@Override
	public void onComplete(Task task) {
		long timestamp = this.time;
		RatingDialog dialog = (RatingDialog) this.target;
		Objects.requireNonNull(dialog);
		// On success the dialog keeps the review info, and the log shows milliseconds elapsed
		// since time.
		if (task.isSuccessful()) {
			dialog.reviewInfo = (ReviewInfo) task.getResult();
			Log.i("RatingDialogTAG", "activateReviewInfo: time taken: " + (System.currentTimeMillis() - timestamp));
		} else {
			Log.i("RatingDialogTAG", "activateReviewInfo: failed to start");
		}
	}
	
	@Override
	public void onFailure(Exception exception) {
		long timestamp = this.time;
		ConnectionManager manager = (ConnectionManager) this.target;
		// Only a failure from the latest attempt disconnects and reconnects; an older attempt's
		// error is logged and ignored.
		if (timestamp == manager.attempt) {
			manager.state = ConnectionManager.State.Disconnected;
			manager.logger.log("Error fetching token: " + exception, null);
			manager.reconnect();
			return;
		}
		manager.logger.log(
			"Ignoring getToken error, because this was not the latest attempt.", null);
	}

	public TaskCallback(long time, TransportContext transportContext) {
		this.kind = 2;
		this.time = time;
		this.target = transportContext;
	}

	public TaskCallback(SQLiteEventStore store, long time) {
		this.kind = 1;
		this.target = store;
		this.time = time;
	}

	public TaskCallback(RatingDialog dialog, long time) {
		this.kind = 0;
		this.target = dialog;
		this.time = time;
	}

	public TaskCallback(ConnectionManager manager, long timestamp) {
		this.kind = 3;
		this.target = manager;
		this.time = timestamp;
	}
}
