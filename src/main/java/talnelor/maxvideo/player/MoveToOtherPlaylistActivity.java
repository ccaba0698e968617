package talnelor.maxvideo.player;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import talnelor.maxvideo.player.db.MyProvider;
import talnelor.maxvideo.player.db.MySql;
import talnelor.maxvideo.player.model.Track;

/**
 * This activity lets the user move a track to another playlist
 *
 */
public class MoveToOtherPlaylistActivity extends Activity  implements LoaderManager.LoaderCallbacks<Cursor>,
		View.OnClickListener{
	// request for make a new playlist
	protected final static int REQUEST_CREATE_PLAYLIST = 3340;
	// track which we want to move to a other playlist
	private Track zioTrack;
	// handler from the ui thread
	private Handler handler  = new Handler();
	// list of playlists
	private ListView zioList;
	// adapter for the list
	protected CustomCursorAdapter adapter;
	// button for creating a new playlist
	private ImageView zioNew;
	// prompt section of the layout
	private LinearLayout zioPrompt;
	// type of the media
	private String zioMediaType;
	
	/**
	 * The track is read from the intent before any view is set up; with no "EXTRA_TRACK" the
	 * activity finishes and returns early, so nothing below runs with a null track.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// request no title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// requestWindowFeature must run before setContentView, and here it also runs before
		// super.onCreate.
		super.onCreate(savedInstanceState);
		// get the track from intent
		zioTrack = getIntent().getParcelableExtra("EXTRA_TRACK");
		if(zioTrack == null) {
			// if none then exit
			finish();
			return;
		}
		// get media type
		zioMediaType = zioTrack.getType();

		// This layout must contain grid, promptSec, cancel and newButton, since each is looked up
		// and cancel and newButton are used at once.
		setContentView(R.layout.activity_move_to_other_playlist_mm);
		
		zioList = (ListView) findViewById(R.id.grid);
		zioPrompt = (LinearLayout) findViewById(R.id.promptSec);
		Button cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);

		zioNew = (ImageView) findViewById(R.id.newButton);
       // this button will show the create playlist activity
		zioNew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MoveToOtherPlaylistActivity.this, MakePlaylistActivity.class);
				// The result comes back in onActivityResult under REQUEST_CREATE_PLAYLIST, and
				// there the new playlist is created and the list reloaded.
				startActivityForResult(intent, REQUEST_CREATE_PLAYLIST);
			}
		});
		
		initList();
	}

	/**
	 * The adapter starts with a null cursor; rows only appear once the loader delivers its cursor
	 * in onLoadFinished.
	 */
	private void initList() {
		// bind the playlist from database 
		String[] uiBindFrom = {"playlist_name"};
		int[] uiBindTo = {R.id.title};
	    // create a adapter for the list
		adapter = new CustomCursorAdapter(this,
                R.layout.row_add_to_playlist, null, uiBindFrom, uiBindTo,
				0);
		zioList.setAdapter(adapter);
		zioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// when a item in the list is click then the track is moved at the selected playlist
			// and the activity is closed
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With a cursor adapter the item at a position is the cursor itself, already moved
				// to that row, so the column can be read without moving it.
				Cursor cursor = (Cursor) parent.getItemAtPosition(position);
				if(cursor == null)
					return;
				String playlist = cursor.getString(cursor.getColumnIndex("playlist_name"));
				addToPlaylist(playlist);
			}
		});
		// fill the list from the background
		getLoaderManager().initLoader(12345, null, this);
	}

	// move the track to the playlist
	private void addToPlaylist(final String playlist) {
		// The database move runs off the UI thread; its result is posted back through handler,
		// which was created on the UI thread, so the toast, setResult and finish run there.
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				final boolean moved = MySql.moveToPlaylist(getApplicationContext(), zioTrack, playlist);
		      // posting to ui thread
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						// if the track is moved successfully then show a toast message and finish the current activity
						if(moved){
							// On success the toast names the track and the target playlist, and
							// RESULT_OK is returned to the caller; on failure RESULT_CANCELED is
							// returned and no toast is shown.
							Toast.makeText(MoveToOtherPlaylistActivity.this, zioTrack.getName() + " " + getResources().getString(R.string.moved_to_playlist) + " " + playlist, Toast.LENGTH_SHORT).show();
							setResult(Activity.RESULT_OK);
							
						}
						else
							setResult(Activity.RESULT_CANCELED);
						finish();
					}
				});
			}
		});
		thread.start();
	}

	// create a cursorloader for the loader
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Every playlist row from the provider is loaded with no projection, selection or sort
		// order, so any filtering is left to the provider.
	    // fetch the playlist from database
		return new CursorLoader(this, MyProvider.PLAYLIST_URI,
				  null, null,
				  null, null);
	}

	// set the loaded items from database to the list
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A null cursor is ignored, so the previous list stays on screen.
		if(adapter != null && cursor != null)
			adapter.swapCursor(cursor);
	}

	/**
	 * Detaches the cursor so the adapter stops using it after the loader releases it.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if(adapter != null)
			adapter.swapCursor(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(resultCode, requestCode, data);
		// activity result for creating a new playlist
		// playlist title is return in the data intent
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_PLAYLIST){
			
			// The created playlist's name comes back as "EXTRA_ALBUM_TITLE" in the result intent.
			final String name = data.getStringExtra("EXTRA_ALBUM_TITLE");
			// create a playlist with the name 
			(new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Runs off the UI thread; on success the loader with id 12345 is restarted so
					// the new playlist appears in the list.
					final boolean result = MySql.createPlaylist(getApplicationContext(), name);
					  // post result to the ui thread and load the loader
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if(!result)
								Toast.makeText(MoveToOtherPlaylistActivity.this, R.string.playlist_created_fail, Toast.LENGTH_LONG).show();
							else
								getLoaderManager().restartLoader(12345, null, MoveToOtherPlaylistActivity.this);
						}
					});
				}
			})).start();
		}
	}

	// close the current activity if the cancel is clicked
	@Override
	public void onClick(View v) {
		// Both buttons send their clicks here; cancel closes the screen without setting a result.
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;
		case R.id.ok:
			addToPlaylist("");
			break;

		default:
			break;
		}
	}

	// custom adapter for the loaded cursor
	protected class CustomCursorAdapter extends SimpleCursorAdapter {

		// creating a new adapter
		public CustomCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to, int flag) {
			// The superclass binds the "playlist_name" column to R.id.title in each row.
			super(context, layout, c, from, to, flag);
			LayoutInflater.from(context).inflate(layout, null);
		}
		
		// bind the row item from database to the ui
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			super.bindView(view, context, cursor);
		}
	}
}
