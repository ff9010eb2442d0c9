/*
 * Holds the shared-selection state for sending files. It keeps a map from key to file plus a
 * keyList of keys in the order they were added, and four lists of selected positions, one each for
 * apps, music, videos and images. Callers obtain it through an activity-scoped ViewModelProvider,
 * so every fragment of that activity works on one instance. addFile and removeFile keep the map
 * and keyList in step. clearFiles empties both, then the selection lists.
 */
package com.fendazo.umishare.fragments;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFilesList extends ViewModel {
    Map<Integer, ShareFileModel> filesList = new HashMap<>();
    List<Integer> keyList = new ArrayList<>();
    List<Integer> appSelectedItems = new ArrayList<>();
    List<Integer> musicSelectedItems = new ArrayList<>();
    List<Integer> imageSelectedItems = new ArrayList<>();
    List<Integer> videoSelectedItems = new ArrayList<>();

    public ShareFilesList(){
    }

    /**
     * Adding a key that is already present replaces its map entry but appends the key again, so
     * keyList then lists it twice.
     */
    public void addFile(Integer index,ShareFileModel file){
        filesList.put(index,file);
        keyList.add(index);
    }

    /**
     * This acts only when a non-null file is stored under the key. indexOf returns an int, so
     * remove(int) drops the first matching key by position.
     */
    public void removeFile(Integer index){
        if(filesList.get(index)!=null){
            filesList.remove(index);
            keyList.remove(keyList.indexOf(index));
        }
    }

    /**
     * The live map is returned, not a copy, so edits by callers change this state. The list
     * getters below behave the same way.
     */
    public Map<Integer,ShareFileModel> getFilesToShare(){
        return filesList;
    }

    public List<Integer> getKeysToShare(){
        return keyList;
    }

    public void clearFiles(){
        keyList.clear();
        filesList.clear();
        clearSelectedItems();
    }

    public void addAppsSelectedItems(Integer index){
        appSelectedItems.add(index);
    }

    public List<Integer> getAppsSelectedItems(){
        return appSelectedItems;
    }

    /**
     * Because the argument is an Integer, List.remove(Object) is chosen, which removes the first
     * element equal to the value. For example, [4, 7] with 7 becomes [4]. The other three remove
     * methods work the same way.
     */
    public void removeAppSelectedItem(Integer index){
        appSelectedItems.remove(index);
    }

    public void addMusicSelectedItems(Integer index){
        musicSelectedItems.add(index);
    }

    public List<Integer> getMusicSelectedItems(){
        return musicSelectedItems;
    }

    public void removeMusicSelectedItem(Integer index){
        musicSelectedItems.remove(index);
    }

    public void addVideoSelectedItems(Integer index){
        videoSelectedItems.add(index);
    }

    public List<Integer> getVideoSelectedItems(){
        return videoSelectedItems;
    }

    public void removeVideoSelectedItem(Integer index){
        videoSelectedItems.remove(index);
    }

    public void addImageSelectedItems(Integer index){
        imageSelectedItems.add(index);
    }

    public List<Integer> getImageSelectedItems(){
        return imageSelectedItems;
    }

    public void removeImageSelectedItem(Integer index){
        imageSelectedItems.remove(index);
    }

    public void clearSelectedItems(){
        appSelectedItems.clear();
        musicSelectedItems.clear();
        videoSelectedItems.clear();
        imageSelectedItems.clear();
    }

}
