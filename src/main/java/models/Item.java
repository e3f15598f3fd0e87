package models;

/**
 * Element type of AppPrefs' shared lists.
 */
public class Item {
}
