/*
 * Stores markers for one named collection as JSON files under the app's private files directory,
 * one file per marker named by its id. saveMarker writes one marker through Gson. sync deletes
 * files whose names match no given id and rewrites the rest. loadMarkers reads a list of files
 * back, skipping any that are missing or unparsable.
 */
package unnamed;

import android.content.Context;

import com.garneria.tide.network.Collect;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class MarkerStore {
    public final Context context;
    public final String collectionName;

    public MarkerStore(Context context, String collectionName) {
        // These getClass calls act as null checks, throwing NullPointerException at once for a
        // null argument.
        context.getClass();
        collectionName.getClass();
        this.context = context;
        this.collectionName = collectionName;
    }

    /**
     * Keeps the given file order. A file that is missing, unreadable, not valid JSON or empty
     * (Gson gives null for empty text) is left out rather than failing the call.
     */
    public static ArrayList<Collect.Marker> loadMarkers(List<File> files) {
        Gson gson = GsonFactory.INSTANCE.getGson();
        Iterable<File> existingFiles = files;
        Collection destination = new ArrayList();
        for (Object element : existingFiles) {
            if (((File) element).exists()) {
                destination.add(element);
            }
        }
        ArrayList<Collect.Marker> result = new ArrayList<>();
        Iterator iterator = ((List) destination).iterator();
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            Collect.Marker marker = null;
            try {
                String json = FilesKt.readText(file, Charsets.UTF_8);
                gson.getClass();
                marker = gson.fromJson(json, TypeToken.get(Collect.Marker.class));
            } catch (Exception e) {
                // unreadable files are skipped
            }
            if (marker != null) {
                result.add(marker);
            }
        }
        return result;
    }

    public final void saveMarker(Collect.Marker marker) {
        marker.getClass();
        File dir = getCollectionDir();
        // Created on demand so the first save in a collection works.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Gson gson = GsonFactory.INSTANCE.getGson();
        gson.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter jsonWriter = gson.newJsonWriter(stringWriter);
            gson.toJson(marker, Collect.Marker.class, jsonWriter);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = stringWriter.toString();
        // The file name is the marker id, so saving a marker whose id already has a file
        // overwrites it.
        File targetFile = new File(getCollectionDir(), marker.getId());
        json.getClass();
        FilesKt.writeText(targetFile, json, Charsets.UTF_8);
    }

    /**
     * Makes the stored markers those of [markers], the account's list from the server: files of
     * markers no longer listed are deleted, the others written anew.
     */
    public final void sync(List<Collect.Marker> markers) {
        File dir = getCollectionDir();
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Collect.Marker marker : markers) {
            ids.add(marker.getId());
        }
        // listFiles gives null when the directory does not exist yet; deletion is then skipped and
        // saveMarker creates the directory.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Matched by exact file name; deleteRecursively also removes any subdirectory with
                // an unlisted name.
                if (!ids.contains(file.getName())) {
                    FilesKt.deleteRecursively(file);
                }
            }
        }
        // If markers repeats an id, the later entry's content is what stays on disk.
        for (Collect.Marker marker : markers) {
            saveMarker(marker);
        }
    }

    public final File getCollectionDir() {
        File filesDir = context.getFilesDir();
        // Recomputed on each call; the directory lies under context.getFilesDir(), keyed by
        // collectionName.
        return new File(filesDir, PathUtils.concat("collection/", collectionName));
    }
}
