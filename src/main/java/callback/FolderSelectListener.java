package callback;

import folder.FolderEntry;

/**
 * Told when a folder is picked.
 */
public interface FolderSelectListener {
    void onFolderSelected(FolderEntry folderEntry);
}
