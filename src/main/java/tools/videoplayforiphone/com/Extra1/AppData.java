/*
 * Process-wide static state; videoFolders is cleared and refilled in place, so every screen
 * indexes the same list by folder position.
 */
package tools.videoplayforiphone.com.Extra1;

import java.util.ArrayList;

import model.VideoGroup;

/**
 * State shared by the screens: the scanned folders, and the player's flags.
 */
public class AppData {
    public static ArrayList<VideoGroup> videoFolders = new ArrayList<>();
    public static boolean playerOpened;
    public static boolean navigationDisabled;
}
