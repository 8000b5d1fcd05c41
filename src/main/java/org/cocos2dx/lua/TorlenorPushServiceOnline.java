/*
 * Fetches a notification schedule from a game server and shows each entry when it comes due.
 * onCreate and onStartCommand read server address, session and signing keys from a one-line JSON
 * object in Message.txt. Two worker threads share the PushItems list. mTaskMsg calls runTaskMsg
 * every four hours to POST a signed query and rebuild the list from the reply, and mTask calls
 * runTask every minute to post due notifications. Both methods are synchronized on the service, so
 * a rebuild and a firing pass never overlap. onStartCommand also triggers one immediate fetch
 * through mInstance.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.metal.clash.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class TorlenorPushServiceOnline extends Service
{
	/**
	 * Set in onCreate and used by onStartCommand's fetch thread. It stays null until the first
	 * onCreate.
	 */
	protected static TorlenorPushServiceOnline mInstance;
	/**
	 * Stays null until the first successful fetch, and runTask throws until then.
	 */
	List<PushItem> PushItems;
	/**
	 * These six values come from Message.txt. If serverIP stays empty, runTaskMsg does nothing.
	 */
	private String appVersionCode   = "";
	private String appVersionName   = "";
	private String appChannel       = "";
	private String serverIP         = "";
	private String sessionKey       = "";
	private String signKey          = "";
	int ID = 0;
	/**
	 * Raw playerPushInfoOutList text from the last successful reply.
	 */
	String OBJ = "";
	NotificationManager mNotificationManager = null;
	Notification notify = null;
    PendingIntent pi = null;
	/**
	 * 7 × 86400000, one week in milliseconds.
	 */
	long week_delta = 604800000L;
	/**
	 * 24 × 60 × 60 × 1000, one day in milliseconds.
	 */
	long day_delta  = 86400000L;
	
	/** 工作线程在服务销毁时结束 */
	volatile boolean running = true;
	
	public static TorlenorPushServiceOnline GetInstance()
	{
	    return mInstance;
	}
	
	@Override
    public IBinder onBind(Intent intent)
	{
        return null;
    }
    
    @Override
    @SuppressLint("SdCardPath")
    public void onCreate()
    {
        System.out.println("PushService::onCreate");
        super.onCreate();
        // Assigned before the threads start, so the fetch paths can reach this instance.
        mInstance=this;
        
        mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Expects one line holding a JSON object with versionCode, versionName, serverIP,
        // sessionKey, signKey and torlenorChannel.
        File f = new File("/data/data/" + getPackageName() + "/Message.txt");
        if (f.exists())
        {
        	try
        	{
        		BufferedReader input = new BufferedReader(new FileReader(f));
            	JSONObject jsonMessage;
            	try
            	{
            		jsonMessage = new JSONObject(input.readLine());
            	}
            	finally
            	{
            		// The reader is closed even when the line is not valid JSON.
            		input.close();
            	}
            	// getString throws on a missing key. Keys assigned before it keep their new
            	// values, and the rest keep their old ones.
            	appVersionCode = jsonMessage.getString("versionCode");
        		appVersionName = jsonMessage.getString("versionName");
        		serverIP       = jsonMessage.getString("serverIP");
        		sessionKey     = jsonMessage.getString("sessionKey");
        		signKey        = jsonMessage.getString("signKey");
        		appChannel     = jsonMessage.getString("torlenorChannel");
        	}
        	catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        }
        else
        {
        	System.out.println("file not existed");
        }

        // Runs runTask once a minute to post due notifications.
        Thread getArticlesThread = new Thread(null, mTask, "getPushMessage");
        getArticlesThread.start(); 
        
        // Runs runTaskMsg right away and then every four hours.
        Thread getArticlesThreadOnline = new Thread(null, mTaskMsg, "getPushMessageOnline");
        getArticlesThreadOnline.start(); 
    }
    
    @Override
    @SuppressLint("SdCardPath")
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        System.out.println("PushService::onStartCommand");
        // Rereads the configuration on every start so that changed keys or server take effect.
        File f = new File("/data/data/" + getPackageName() + "/Message.txt");
        if (f.exists())
        {
        	try
        	{
        		BufferedReader input = new BufferedReader(new FileReader(f));
            	JSONObject jsonMessage;
            	try
            	{
            		jsonMessage = new JSONObject(input.readLine());
            	}
            	finally
            	{
            		input.close();
            	}
            	appVersionCode = jsonMessage.getString("versionCode");
        		appVersionName = jsonMessage.getString("versionName");
        		serverIP       = jsonMessage.getString("serverIP");
        		sessionKey     = jsonMessage.getString("sessionKey");
        		signKey        = jsonMessage.getString("signKey");
        		appChannel     = jsonMessage.getString("torlenorChannel");
            	// The fetch runs on its own thread so the main thread does not wait on the
            	// network.
            	Thread thread = new Thread(null, new Runnable()
            	{
					@Override
					public void run()
					{
						try
						{
							// onCreate has already run for this instance, so mInstance is set
							// here.
							mInstance.runTaskMsg();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
            	}, "PushMessage");
            	thread.start();
        	}
        	catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        }
        else
        {
        	System.out.println("file not existed");
        }
        
        return super.onStartCommand(intent, 1, startId);
    }
    
    public void onDestroy()
    {
        // Both worker loops exit after their current sleep ends.
        running = false;
        super.onDestroy();
        // Starts the service again right after it is torn down.
        this.startService(new Intent(this, TorlenorPushServiceOnline.class));
    }
    
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms between fetches. Exceptions are swallowed so a failed
     * request does not end the loop.
     */
    Runnable mTaskMsg = new Runnable(){
        public void run() 
        {  
           while (running) 
           {
               try 
               {
            	   runTaskMsg();
               }
               catch (Exception e) {}
               
               sleep(4 * 60 * 60 * 1000);
           }
        }
    };
    
    /**
     * Exceptions are swallowed, for example while PushItems is still null before the first fetch.
     */
    Runnable mTask = new Runnable(){
        public void run() 
        {  
           while (running) 
           {
               try 
               {
            	   runTask();
               }
               catch (Exception e) {}
               
               sleep(60 * 1000);
           }
        }
    };
    
    /**
     * An interrupt only cuts the wait short and prints a stack trace.
     */
    public static void sleep(long mseconds)
    {
        try
        {
            Thread.sleep(mseconds);
        }
        catch (InterruptedException e)
        {
                e.printStackTrace();
        }
    }
    
    /**
     * Synchronized with runTask, so the list is never rebuilt mid-iteration, and runTask waits
     * while a request is in progress.
     */
    public synchronized void runTaskMsg() throws Exception
    {
    	// Without a server address from Message.txt, no request is made and the list is left as it
    	// is.
    	if (serverIP.length()>0) 
    	{
        	System.out.println("PushServiceOnline::runTaskMsg");
        	long  now    = System.currentTimeMillis();
        	String URL = "http://"+serverIP+"/gundam/player/push/queryInfo";
        	Map<String,String> paramMap=new HashMap<String, String>();
        	paramMap.put("appVersion", appVersionName);
        	paramMap.put("appVersionCode", appVersionCode);
        	paramMap.put("sessionKey", sessionKey);
        	paramMap.put("channel", appChannel);
        	// Current epoch milliseconds sent as a decimal string.
        	paramMap.put("time", now+"");
        	paramMap.put("format", "json");
        	// The signature is computed over the six parameters above, before sig itself is added
        	// to the map.
        	String sig=TorlenorUtils.getSig(paramMap,signKey);
        	paramMap.put("sig", sig);
        	// The parameters go out as a POST to the plain-HTTP URL built above.
        	String result=TorlenorUtils.httpPost(URL, paramMap);
        	if (result!=null && result.length()>0)
        	{
        		JSONObject jsonResult = new JSONObject(result);
        		int errorCode=jsonResult.getInt("errorCode");
        		// On a non-zero errorCode the reply is only logged, and the previous schedule
        		// stays in place.
        		if (errorCode!=0)
        		{
        			//系统错误
        			Log.e("TorlenorPushServiceOnline", "errorCode:"+errorCode);
        		}
        		else
        		{
        			// result is a string that holds JSON, so it is parsed a second time.
        			// playerPushInfoOutList is likewise a string holding a JSON array.
        			String strResult=jsonResult.getString("result");
        			JSONObject jsonData = new JSONObject(strResult);
        			OBJ=jsonData.getString("playerPushInfoOutList");
        			System.out.println("TorlenorPushServiceOnline:"+OBJ);
        	        int dayFlag[] = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
                	if (PushItems == null)
                	{
                		PushItems = new ArrayList<PushItem>();
                	}
                	// The list is cleared only after a successful reply, so failed fetches keep
                	// the previous schedule.
                	PushItems.clear();
        	    	long curTime = System.currentTimeMillis();
    	            int id = 0;
        	    	JSONArray js_objs = new JSONArray(OBJ);
        	    	for (int i = 0; i < js_objs.length(); i++)
        	    	{
        	    		JSONObject js_obj = js_objs.getJSONObject(i);
        	    		// Entries missing id or type are skipped. Items are numbered by the order
        	    		// in which they are built, not by that id.
        	    		if (js_obj.has("id") && js_obj.has("type"))
        	    		{
        	    			if (js_obj.get("type").toString().equals("1"))      /* loop mode */
        	    			{
        	    				// With a days list, one item is built per valid weekday 1–7, where
        	    				// 1 is Monday through dayFlag.
        	    				if (js_obj.has("days") && js_obj.getString("days").length() > 0)
        	    				{
            	    				JSONArray js_days = js_obj.getJSONArray("days");
            	    				String dst_time = js_obj.get("time").toString();
            	    				// time is HHmmss, so "083000" gives hour 8, minute 30, second
            	    				// 0.
            	    				int dst_hour = Integer.parseInt(dst_time.substring(0, 2));
            	    				int dst_minute = Integer.parseInt(dst_time.substring(2, 4));
            	    				int dst_second = Integer.parseInt(dst_time.substring(4, 6));
            	    				for (int x = 0; x < js_days.length(); x++)
            	    				{
            	    					int dst_day = Integer.parseInt(js_days.get(x).toString());
            	    					if (dst_day >= 1 && dst_day <= 7)
            	    					{
            	    						Calendar curCalender = Calendar.getInstance();
            	    						curCalender.setTimeInMillis(curTime); 
            	    						// This is the same object as curCalender, so the set
            	    						// calls change it in place.
            	    						Calendar nextCalender = curCalender;
            	    						nextCalender.set(Calendar.DAY_OF_WEEK, dayFlag[dst_day - 1]);
            	    						nextCalender.set(Calendar.HOUR_OF_DAY, dst_hour);
            	    						nextCalender.set(Calendar.MINUTE, dst_minute);
            	    						nextCalender.set(Calendar.SECOND, dst_second);
            	    						long nextTime = nextCalender.getTimeInMillis();
            	    						// A weekday slot already passed in the current week
            	    						// moves one week ahead. At Wednesday 10:00, Monday
            	    						// 08:30 becomes next Monday.
            	    						if (curTime > nextTime)
            	    						{
            	    							nextTime += week_delta;
            	    						}
            	    						PushItem item  = new PushItem();
            	    						// Ids start at 1 on each rebuild and serve as
            	    						// notification ids.
            	    						item.id        = ++id;
            	    						item.type      = js_obj.get("type").toString();
            	    						item.title     = js_obj.get("title").toString();
            	    						item.text      = js_obj.get("text").toString();
            	    						item.nextTime  = nextTime;
            	    						item.delta     = week_delta;
            	    						PushItems.add(item);
            	    					}
            	    				}
        	    				}
        	    				else
        	    				{
        	    					String dst_time = js_obj.get("time").toString();
        	    					int dst_hour = Integer.parseInt(dst_time.substring(0, 2));
        	    					int dst_minute = Integer.parseInt(dst_time.substring(2, 4));
        	    					int dst_second = Integer.parseInt(dst_time.substring(4, 6));
        	    					Calendar curCalender = Calendar.getInstance();
        	    					curCalender.setTimeInMillis(curTime); 
        	    					Calendar nextCalender = curCalender;
        	    					nextCalender.set(Calendar.HOUR_OF_DAY, dst_hour);
        	    					nextCalender.set(Calendar.MINUTE, dst_minute);
        	    					nextCalender.set(Calendar.SECOND, dst_second);
        	    					long nextTime = nextCalender.getTimeInMillis();
        	    					// At 21:00 with time "200000", the first firing is tomorrow at
        	    					// 20:00.
        	    					if (curTime > nextTime)
        	    					{
        	    						nextTime += day_delta;
        	    					}
        	    					PushItem item  = new PushItem();
        	    					item.id        = ++id;
        	    					item.type      = js_obj.get("type").toString();
        	    					item.title     = js_obj.get("title").toString();
        	    					item.text      = js_obj.get("text").toString();
        	    					item.nextTime  = nextTime;
        	    					item.delta     = day_delta;
        	    					PushItems.add(item);
        	    				}
        	    			}
        	    			else if (js_obj.get("type").toString().equals("2")) /* one time */
        	    			{
        	    				// time is yyyyMMddHHmmss, 14 digits.
        	    				String dst_time = js_obj.get("time").toString();
        	    				int dst_year = Integer.parseInt(dst_time.substring(0,4));
        	    				int dst_month = Integer.parseInt(dst_time.substring(4, 6));
        	    				int dst_day = Integer.parseInt(dst_time.substring(6,8));
        	    				int dst_hour = Integer.parseInt(dst_time.substring(8, 10));
        	    				int dst_minute = Integer.parseInt(dst_time.substring(10, 12));
        	    				int dst_second = Integer.parseInt(dst_time.substring(12, 14));
        	    				Calendar curCalender = Calendar.getInstance();
        	    				curCalender.setTimeInMillis(curTime); 
        	    				Calendar nextCalender = curCalender;
        	    				nextCalender.set(Calendar.YEAR, dst_year);
        	    				// Calendar months start at zero, so "05" becomes Calendar.MAY.
        	    				nextCalender.set(Calendar.MONTH, dst_month - 1);
        	    				nextCalender.set(Calendar.DATE, dst_day);
        	    				nextCalender.set(Calendar.HOUR_OF_DAY, dst_hour);
        	    				nextCalender.set(Calendar.MINUTE, dst_minute);
        	    				nextCalender.set(Calendar.SECOND, dst_second);
        	    				long nextTime = nextCalender.getTimeInMillis();
        	    				// One-time entries already in the past are dropped.
        	    				if (curTime < nextTime)
        	    				{
        	    					PushItem item  = new PushItem();
        	    					item.id        = ++id;
        	    					item.type      = js_obj.get("type").toString();
        	    					item.title     = js_obj.get("title").toString();
        	    					item.text      = js_obj.get("text").toString();
        	    					item.nextTime  = nextTime;
        	    					item.delta     = week_delta;
        	    					PushItems.add(item);
        	    				}
        	    			}
        	    		}
        	    	}
        		}
        	}
        	else
        	{
        		// A null or empty reply is only logged, and the schedule is unchanged.
        		Log.i("TorlenorPushServiceOnline", "result:"+result);
        	}
    	}
    }
	
	/**
	 * Posts each item whose nextTime has been reached.
	 */
	public synchronized void runTask() throws Exception
	{
		System.out.println("PushServiceOnline::runTask");
		
		long curTime = System.currentTimeMillis();
		Iterator<PushItem> iterator = PushItems.iterator();
		while (iterator.hasNext())
		{
			PushItem item = iterator.next();
			if (item.type.equals("1"))      /* loop mode */
			{
				if (curTime >= item.nextTime)
				{
					// Moves forward one period per firing, so an item several periods behind fires
					// on each following tick until it catches up.
					item.nextTime += item.delta;
					Intent mI = new Intent(this, AppActivity.class);
					mI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// Every notification uses request code 0 and an equal Intent, so they all
					// share one PendingIntent that opens AppActivity.
					pi  = PendingIntent.getActivity(this, 0, mI, 0);
					notify = new Notification.Builder  (this)
					.setAutoCancel(true)
					.setTicker(item.text)
					.setSmallIcon(R.drawable.icon)
					.setContentTitle (item.title)
					.setContentText  (item.text)
					.setDefaults     (Notification.DEFAULT_ALL)
					.setWhen(System.currentTimeMillis())
					.setContentIntent(pi)
					.build();
					// Using item.id means the next firing of the same item replaces its earlier
					// notification.
					mNotificationManager.notify(item.id, notify);
					System.out.println("PushService::runTask itemid=" + item.id);
				}
			}
			else if (item.type.equals("2")) /* onetime */
			{
				if (curTime >= item.nextTime)
				{
					final PushItem tempItem = item;
					// Removing through the iterator avoids a ConcurrentModificationException
					// during the loop.
					iterator.remove();
					Intent mI = new Intent(this, AppActivity.class);
					mI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					pi  = PendingIntent.getActivity(this, 0, mI, 0);
					notify = new Notification.Builder  (this)
					.setAutoCancel(true)
					.setTicker(tempItem.text)
					.setSmallIcon(R.drawable.icon)
					.setContentTitle (tempItem.title)
					.setContentText  (tempItem.text)
					.setDefaults     (Notification.DEFAULT_ALL)
					.setWhen(System.currentTimeMillis())
					.setContentIntent(pi)
					.build();
					mNotificationManager.notify(item.id, notify);
					System.out.println("PushService::runTask itemid=" + item.id);
				}
			}
		}
	}
	
	/**
	 * type "1" repeats by delta and type "2" fires once. nextTime holds epoch milliseconds.
	 */
	class PushItem
	{
		public int id;
		public String type;
		public String title;
		public String text;	
		public long nextTime;
		public long delta;
	}
}
