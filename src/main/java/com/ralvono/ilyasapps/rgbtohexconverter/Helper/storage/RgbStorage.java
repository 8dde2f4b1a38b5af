/*
 * Stores the color list as one Java-serialized ArrayList in the app-private file rgbmodels.dat.
 * Each change reads the whole list, edits it in memory, and writes the whole list back. Read and
 * write failures are logged through Logger instead of being thrown, so a failed load looks like an
 * empty list.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage;

import android.content.Context;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RgbStorage {

    /**
     * Does no duplicate check; callers that need one can use RgbModel.checkAvailability.
     */
    public static void saveModel(Context context, RgbModel rgbModel) {
        ArrayList<RgbModel> models = loadModels(context);
        models.add(rgbModel);

        saveModels(context, models);
    }

    public static void saveModels(Context context, ArrayList<RgbModel> models) {
        // MODE_PRIVATE without append replaces any earlier content with just this list.
        try (FileOutputStream fos = context.openFileOutput("rgbmodels.dat", Context.MODE_PRIVATE);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(models);
        } catch (Exception e) {
            Logger.Error("RgbStorage", e);
        }
    }

    public static void clearData(Context context) {
        context.deleteFile("rgbmodels.dat");
    }

    public static void deleteModel(Context context, RgbModel model) {
        try {
            ArrayList<RgbModel> models = loadModels(context);
            Iterator<RgbModel> iterator = models.iterator();
            while (iterator.hasNext()) {
                RgbModel check = iterator.next();
                // Uses RgbModel.equals and removes only the first match, so any duplicates stay.
                if (check.equals(model)) {
                    iterator.remove();
                    break;
                }
            }
            saveModels(context, models);
        } catch (Exception e) {
            Logger.Error("RgbStorage", e);
        }
    }

    public static ArrayList<RgbModel> loadModels(Context context) {
        // Stays empty if the file is missing, unreadable or holds a different type. A missing file
        // is also reported as an error.
        ArrayList<RgbModel> models =  new ArrayList<>();

        try (FileInputStream fis = context.openFileInput("rgbmodels.dat");
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            Object object = ois.readObject();
            if (object instanceof List<?>)
                models = (ArrayList<RgbModel>) object;

        } catch (Exception e) {
            Logger.Error("RgbStorage", e);
        }
        return models;
    }

}
