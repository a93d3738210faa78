/*
 * Lists audit requests stored as JSON files on external storage. onCreate binds the list view to
 * the shared items list through the adapter, then starts LoadAuditoriasTask. The task reads and
 * parses the files off the main thread, then on the main thread copies them into items, refreshes
 * the adapter and updates the counter and empty-text views. The handler resets those same views to
 * an empty state.
 */
package com.quadevio.miclaro.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevio.miclaro.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adapter.PeticionAdapter;
import com.quadevio.data.bean.audit.Request;

public class ResumenAuditoriaActivity extends AppCompatActivity {

	ListView listView;
	TextView counterText;
	ProgressBar progressBar;
	TextView emptyText;

	ArrayList<Request> items = new ArrayList<>();

	/**
	 * Any message received clears the shared list and shows the empty state with a zero count. It
	 * touches the views, so it must only run after onCreate has bound them.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressBar.setVisibility(View.GONE);
			items.clear();
			((PeticionAdapter) listView.getAdapter()).notifyDataSetChanged();
			emptyText.setVisibility(View.VISIBLE);
			counterText.setText("Peticiones (0)");
			super.handleMessage(msg);
		}
	};

	public void cerrarModal(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auditoria);

		counterText = findViewById(R.id.tv_tituloPeticion);
		progressBar = findViewById(R.id.pb_cargando);
		listView = findViewById(R.id.lv_peticiones);

		// The adapter wraps the same items list that showResults and the handler change, so each
		// change must be followed by notifyDataSetChanged for the list to redraw.
		listView.setAdapter(new PeticionAdapter(this, items));
		emptyText = findViewById(R.id.tv_noPeticiones);

		// Started last so every view field is bound before onPostExecute uses it.
		new LoadAuditoriasTask().execute();
	}

	public void eliminarPeticiones(View view) {

	}

	public class LoadAuditoriasTask extends AsyncTask<Void, Void, List> {

		@Override
		protected List doInBackground(Void... voids) {
			return readAuditorias(voids);
		}


		@Override
		protected void onPostExecute(List resultado) {
			showResults(resultado);
		}

		protected List readAuditorias(Void... voids) {
			// Audit files are stored under the public documents directory.
			String path = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DOCUMENTS).toString() + "/auditoria";
			File directory = new File(path);
			File[] files = directory.listFiles();

			List listAuditoria = new ArrayList();
			// listFiles returns null when the directory is missing or cannot be read, and the
			// result is then an empty list.
			if (files != null) {
				// Arrays.asList is backed by the array, so this reverses files in place, inverting
				// whatever order listFiles returned.
				Collections.reverse(Arrays.asList(files));
				for (int i = 0; i < files.length; i++) {
					StringBuilder text = new StringBuilder();
					// Each file is read whole, with its lines joined by newlines, and parsed as
					// one Request. A file that fails to read or parse is logged and skipped, so
					// the result may hold fewer entries than there are files.
					try (BufferedReader br = new BufferedReader(new FileReader(files[i]))) {
						String line;

						while ((line = br.readLine()) != null) {
							text.append(line);
							text.append('\n');
						}
						br.close();
						String jsonStr = text.toString();
						Request auditoria = new Gson().fromJson(jsonStr, Request.class);
						listAuditoria.add(auditoria);
					} catch (IOException | JsonParseException e) {
						e.printStackTrace();
					}
				}
			}

			return listAuditoria;

		}

		protected void showResults(List resultado) {
			items.clear();
			for (Object item : resultado) {
				items.add((Request) item);
			}
			((PeticionAdapter) listView.getAdapter()).notifyDataSetChanged();
			counterText.setText("Peticiones (" + items.size() + ")");

			if (items.isEmpty()) {
				emptyText.setVisibility(View.VISIBLE);
			} else {
				emptyText.setVisibility(View.GONE);
			}

			super.onPostExecute(items);
		}
	}

}
