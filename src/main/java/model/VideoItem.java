/*
 * Plain record of one video's media store columns, filled by the folder scan; being Serializable
 * lets a list of them travel as an intent extra.
 */
package model;

import java.io.Serializable;

/**
 * One video of the media store; sent to the player in intents.
 */
public class VideoItem implements Serializable {
    public String path;
    public String name;
    public String title;
    /** The folder's path, by which the scan groups videos. */
    public String key;
    public long date;
    /** Bytes, as a decimal string. */
    public String size;
    /** Duration in milliseconds. */
    public int count;
    public int width;
    public int height;
}
