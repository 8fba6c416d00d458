/*
 * Buffers raw polling JSON strings grouped by timestamp in a lazily created singleton and turns
 * them back into Polling objects on demand. Callers add strings with addPolling, read timestamps
 * through getAllPollingTime or getMaxPollingTime, parse one group with getPolling, and drop
 * handled groups with removePolling.
 */
package tw.com.eldevan.chat.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.polling.Polling;

public class MyPolling {

	/**
	 * LinkedHashMap keeps timestamps in the order they were first added; adding again under an
	 * existing timestamp does not move it.
	 */
	final private LinkedHashMap<Long, ArrayList<String>> pollingCache = new LinkedHashMap<Long, ArrayList<String>>(); 

	private static MyPolling mInstance;

	private static MyPolling getInstance(){
		if(mInstance == null){
			mInstance = new MyPolling();
		}
		return mInstance;
	}

	public static void clear() {
		getInstance().pollingCache.clear();
	}

	/**
	 * Strings sharing a timestamp accumulate in one list, e.g. two calls with timestamp 100 give a
	 * list of two entries.
	 */
	public static void addPolling(long timestamp, String polling){
		ArrayList<String> list = getInstance().pollingCache.get(timestamp);
		if(list == null){
			list = new ArrayList<String>();
		}
		list.add(polling);
		getInstance().pollingCache.put(timestamp, list);
	}

	public static void removePolling(ArrayList<Long> timestamps){
		for(Long key : timestamps){
			getInstance().pollingCache.remove(key);
		}
	}

	public static ArrayList<Long> getAllPollingTime(){
		return new ArrayList<Long>(getInstance().pollingCache.keySet());
	}

	public static ArrayList<Polling> getPolling(Long timestamp){
		ArrayList<Polling> list = new ArrayList<Polling>();
		ArrayList<String> jsons = getInstance().pollingCache.get(timestamp);
		if(jsons != null){
			for(String json : jsons){
				try{
				// A string that throws while parsing is left out, so the result can be shorter
				// than the stored list. An unknown timestamp gives an empty list.
				list.add(CommonApp.gson.fromJson(json, Polling.class));
				}catch(Exception e){}
			}
		}
		return list;
	}
	
	/**
	 * Starts at 0, so it returns 0 when the cache is empty or every key is zero or below; for keys
	 * 5, 12, 9 it returns 12.
	 */
	public static long getMaxPollingTime(){
		long maxPol = 0;
		ArrayList<Long> lists = new ArrayList<Long>(getInstance().pollingCache.keySet());
		for(Long key : lists){
			if(key != null && key > maxPol){
				maxPol = key;
			}
		}
		return maxPol;
	}


}
