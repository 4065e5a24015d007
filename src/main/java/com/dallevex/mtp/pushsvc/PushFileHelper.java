/*
 * Sets up a per-package folder tree on external storage with data/RunningStatus, log and config
 * subfolders. It then appends start, end and error lines, each stamped in seconds, to the info.txt
 * run-status file. The shared instance from instance() needs init with a non-null Context first;
 * each writer returns at once while mInit is false. A failed step in init reports through
 * PushInfoCollector.fileErrorHappened and leaves mInit false, so a later init call retries the
 * whole setup.
 */
package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PushFileHelper {
	public Context mContext = null;
	public String mPkgName = null;

	public String pushDir = null;

	public String pushDirCrashInfo = null;
	public String pushDirLog = null;
	public String pushDirConfig = null;
	public String pushFileCrashInfo = null;
	public String pushFileLogConfigPath = null;

	/**
	 * Set only when every folder and both files exist; unlike mInit it does not depend on the
	 * package name.
	 */
	public boolean mAllFilesAndDirsOkey = false;
	
	public boolean mInit = false;
	
	public static PushFileHelper mInstance = null;

	public static PushFileHelper instance()
	{
		if(null == mInstance)
		{
			mInstance = new PushFileHelper();
		}
		
		return mInstance;
	}
	
	public void init(Context context)
	{
		if(context != null && !mInit)
		{
			mContext = context;
			mPkgName =  mContext.getPackageName();
			
			// Layout is <external storage>/<getPushIdentification()>/<package>, so apps sharing
			// the identification still get separate trees.
			pushDir = Environment.getExternalStorageDirectory() + File.separator + CommonHelper.getPushIdentification()  + File.separator +mPkgName;

			pushDirCrashInfo = pushDir + "/data/RunningStatus";
			pushDirLog = pushDir + "/log";			
			pushDirConfig = pushDir + "/config";

			pushFileCrashInfo = pushDirCrashInfo + "/info.txt";
			pushFileLogConfigPath = pushDirConfig + "/LogPath.txt";

			// Paths are assigned before this check, so the getters return them even when setup
			// stops here.
			if(!externalStorageExist()) {
				PushInfoCollector.instance().fileErrorHappened();
				return; 
			}
						
			// Short-circuit order: a failed folder skips the rest, and mkdirs builds data before
			// data/RunningStatus.
			if(!mkdir(pushDir) || !mkdir(pushDirCrashInfo) || !mkdir(pushDirLog) || !mkdir(pushDirConfig))
			{
				PushInfoCollector.instance().fileErrorHappened();
				return;
			}
			
			// Existing files are kept as they are, so info.txt keeps lines from earlier runs.
			if(!createFile(pushFileCrashInfo) || !createFile(pushFileLogConfigPath))
			{
				PushInfoCollector.instance().fileErrorHappened();
				return;
			}

			mAllFilesAndDirsOkey = true;
			
			mInit = (null != mPkgName);
		}
	}

	private boolean externalStorageExist() 
	{
		boolean bRet = false;

		try 
		{
			String state = Environment.getExternalStorageState();
			if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) 
			{
				bRet = true;
			}
		} 
		catch (Exception e) 
		{
			PushInfoCollector.instance().fileErrorHappened();
		}

		return bRet;
	}

	private boolean createFile(String filename)
	{
		// An existing file counts as success; for a new one the result of createNewFile is ignored
		// and exists() afterwards decides.
		File file = new File(filename);
		if(!file.exists())
		{
			try
			{
				file.createNewFile();
				if(file.exists())
					return true;
				else
				{
					PushInfoCollector.instance().fileErrorHappened();
					return false;
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
				PushInfoCollector.instance().fileErrorHappened();
				return false;
			}
		}
		return true;
	}

	private boolean mkdir(String dirname)
	{
		// Any existing path counts as success; otherwise mkdirs also creates missing parents, and
		// exists() afterwards decides the result.
		File dir = new File(dirname);
		if(!dir.exists())
		{
			dir.mkdirs();
			if(dir.exists())
				return true;
			else
			{
				PushInfoCollector.instance().fileErrorHappened();
				return false;
			}
		}
		else
		{
			return true;
		}
	}


	public String getCrashInfoFilePath()
	{
		return pushFileCrashInfo;
	}
	
	public String getPushLogConfigFilePath()
	{
		return pushFileLogConfigPath;
	}

	public String getPushLogDir()
	{
		return pushDirLog;
	}	

	public void setCrashTimeToCrashInfo(String description)
	{		
		if(!mInit)
			return;
		
		FileWriter fw = null;

		try
		{
			// Append mode adds one line per call; e.g. at 12345678 ms with description "oom" the
			// line is err-12345-oom, since the division truncates.
			fw = new FileWriter(pushFileCrashInfo,true);

			long now = System.currentTimeMillis() / 1000;

			fw.write("err" + "-" + now + "-" + description + "\n");

			fw.flush();

		}
		catch(Exception e)
		{
			e.printStackTrace();
			PushInfoCollector.instance().fileErrorHappened();
		}
		finally
		{
			// A failing close is only printed; only a failing open or write reports
			// fileErrorHappened.
			if(null != fw)
			{
				try
				{
					fw.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public void setPushStartTimeToCrashInfo()
	{		
		if(!mInit)
			return;
		
		FileWriter fw = null;
		try
		{
			fw = new FileWriter(pushFileCrashInfo,true);

			long now = System.currentTimeMillis() / 1000;

			fw.write("start" + "-" + now + "\n");

			fw.flush();
		}
		catch(Exception e)
		{

			e.printStackTrace();
			PushInfoCollector.instance().fileErrorHappened();
		}
		finally
		{
			if(null != fw)
			{
				try
				{
					fw.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public void setNormalExitTimeToCrashInfo()
	{
		if(!mInit)
			return;
		
		FileWriter fw = null;
		try
		{
			fw = new FileWriter(pushFileCrashInfo,true);

			long now = System.currentTimeMillis() / 1000;

			fw.write("end" + "-" + now + "\n");

			fw.flush();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			PushInfoCollector.instance().fileErrorHappened();
		}
		finally
		{
			if(null != fw)
			{
				try
				{
					fw.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
				
}
