package folder;

/**
 * A folder picked from a list, handed to callback.FolderSelectListener.
 */
public class FolderEntry {
}
