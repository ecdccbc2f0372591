/*
 * Keeps one value in a file using Java object serialization. The constructor writes the default
 * only when the file is missing, and load and save then read or overwrite that whole file.
 */
package com.obtelio.threedtemp.interpolation.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializedStore<T> {

    private File file;

    public SerializedStore(String path, String fileName, T defaultValue) {
        file = new File(path, fileName);

        if (!file.exists()) {
            try {
                file.createNewFile();
                save(defaultValue);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public T load() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The cast is unchecked, so a stored object of another type fails only where the
            // caller uses it.
            return (T) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Any read or class error is printed and yields null.
        return null;
    }

    public void save(T state) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(state);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
