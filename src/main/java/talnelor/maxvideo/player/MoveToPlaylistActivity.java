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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import talnelor.maxvideo.player.db.MyProvider;
import talnelor.maxvideo.player.db.MySql;
import talnelor.maxvideo.player.model.Track;

/**
 * Adds a track to a chosen playlist or to a new one; unlike the move screen, the track stays in
 * its current playlists.
 */
public class MoveToPlaylistActivity extends Activity  implements LoaderManager.LoaderCallbacks<Cursor>,
		View.OnClickListener{
	// request code for creating a new playlist
	protected final static int REQUEST_CREATE_PLAYLIST = 3340;
	// the track for which we are showing the playlists
	private Track zioTrack;
	// handler for the ui thread
	private Handler handler  = new Handler();
	// list the playlist
	private ListView zioList;
	// adapter for the loaded cursor
	protected CustomCursorAdapter adapter;
	// button for creating a new playlist
	private ImageView zioNew;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// request no title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// requestWindowFeature must run before setContentView.
		super.onCreate(savedInstanceState);
		// retrieving the track from the intent
		zioTrack = getIntent().getParcelableExtra("EXTRA_TRACK");
		// With no "EXTRA_TRACK" there is nothing to add: the screen finishes and returns early.
		if(zioTrack == null) {
			finish();
			return;
		}
        
		
		// This layout must contain grid, newButton, cancel and ok, since each is used at once.
		setContentView(R.layout.activity_move_to_playlist_mm);
		
		zioList = (ListView)findViewById(R.id.grid);
		// add the listener to the creating a new playlist
		zioNew = (ImageView) findViewById(R.id.newButton);

		zioNew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MoveToPlaylistActivity.this, MakePlaylistActivity.class);
				startActivityForResult(intent, REQUEST_CREATE_PLAYLIST);
			}
		});
		
		Button cancelButton = (Button) findViewById(R.id.cancel);
		Button okButton = (Button) findViewById(R.id.ok);
		
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		
		initList();
	}
// initializing the views and cursor adapter
	private void initList() {
		// field to show cursor
		String[] uiBindFrom = {"playlist_name"};
		int[] uiBindTo = {R.id.title};
		adapter = new CustomCursorAdapter(this,
                R.layout.row_add_to_playlist, null, uiBindFrom, uiBindTo,
				0);
		
		zioList.setAdapter(adapter);
		zioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// when an item is clicked then add the track to the selected playlist
			// and close the current activity
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With a cursor adapter the item at a position is the cursor, already moved to
				// that row.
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

	// creating cursorloader for loading the database
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(this, MyProvider.PLAYLIST_URI,
				  null, null,
				  null, null);
	}
// swapping the loaded cursor to the adapter
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A null cursor is ignored, so the previous list stays on screen.
		if(adapter != null && cursor != null)
			adapter.swapCursor(cursor);
	}

	
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if(adapter != null)
			adapter.swapCursor(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(resultCode, requestCode, data);
		// retrieving the title of the new playlist from the intent data
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_PLAYLIST){
			// The created playlist's name comes back as "EXTRA_ALBUM_TITLE" in the result intent.
			final String name = data.getStringExtra("EXTRA_ALBUM_TITLE");
			(new Thread(new Runnable() {   // starting a new thread for creating playlist
				
				@Override
				public void run() {
					// Creating the playlist runs off the UI thread; the toast or the loader
					// restart is posted back through handler to the UI thread.
					final boolean result = MySql.createPlaylist(getApplicationContext(),name);  // making a new playlist
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if(!result)
								Toast.makeText(MoveToPlaylistActivity.this,R.string.playlist_created_fail,Toast.LENGTH_LONG).show();
							else
								getLoaderManager().restartLoader(12345, null,MoveToPlaylistActivity.this);   // if make it successfully the load the new playlist
						}
					});
				}
			})).start();
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish()    ;
			break;
		case R.id.ok:
			addToPlaylist("");
			break;

		default:
			break;
		}
	}

	// adding the track to the playlist
	private void addToPlaylist(final String playlist) {
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The database add runs off the UI thread; either outcome shows a toast and closes
				// the screen, but only success sets RESULT_OK.
				final boolean added = MySql.addToPlaylist(getApplicationContext(), zioTrack, playlist);
				// posting the result message to the ui
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						if(added){
							Toast.makeText(MoveToPlaylistActivity.this, zioTrack.getName() + " " + getResources().getString(R.string.added_in_favorite), Toast.LENGTH_SHORT).show();
							setResult(Activity.RESULT_OK);
							
						}
						else
							Toast.makeText(MoveToPlaylistActivity.this, zioTrack.getName() + " " + getResources().getString(R.string.cannot_add_into_favorite), Toast.LENGTH_SHORT).show();
						finish();
					}
				});
			}
		});
		thread.start();
	}

	// creating a custom cursoradapter for binding the playlist list data to the list
	protected class CustomCursorAdapter extends SimpleCursorAdapter {

		// custom cursor adapter constructor
		public CustomCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to, int flag) {
			super(context, layout, c, from, to, flag);
			LayoutInflater.from(context).inflate(layout, null);
		}

		// bindview for binding the cursor data to the adapter
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			super.bindView(view, context, cursor);
		}
	}
}
