package lanvivan.sn2.com.utility.fileuty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileInterface;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileUtyProcessor;

/**
 * SN_Base
 * File I/O Utility manager
 * 
 * ファイルI/Oユーティリティマネージャークラス
 * SN_DataPath配下の設定ファイルから、
 * ファイルI/Oユーティリティ用のディレクトリ設定を読み込む。
 * 
 */
public class SJcFileUtyManager implements SJbasePluginInterface
{
	/**
	 * File Utility temporary file attributes
	 * 
	 */
	private class SJcFileUtyManTmpFile
	{
		/** File path */
		private String path;
		/** Last update time */
		private long lastModified;
		/** Directory flag */
		private boolean directory = false;
        
        /**
         * Get the path
         * 
         * パスを取得する。
         * 
         * @return path
         */
        public String getPath() {
            return path;
        }
        
        /**
         * Set the path
         * 
         * パスを設定する。
         * 
         * @param path path
         */
        public void setPath(String path) {
            this.path = path;
        }
        
        /**
         * Get the last updated time
         * 
         * 最終更新日を取得する。
         * 
         * @return last updated time
         */
        public long getLastModified() {
            return lastModified;
        }
        
        /**
         * Set the last updated time
         * 
         * 最終更新日時を設定する。
         * 
         * @param timeInMillis last updated time
         */
        public void setLastModified(long timeInMillis) {
            this.lastModified = timeInMillis;
        }
        
        /**
         * Determine if it is a directory
         * 
         * ディレクトリかどうかを判定する。
         * 
         * @return return true If it is a directory
         */
        public boolean isDirectory() {
            return directory;
        }
        
        /**
         * Set the directory flag
         * 
         * ディレクトリフラグをセットする。
         * 
         * @param directory return true If it is a directory
         */
        public void setIsDirectory(boolean directory) {
            this.directory = directory;
        }
	}
	
	/***** Standard environment start *****/
	/** Function name */
	private final String LOG_FUNCTION = "FileIOUtility";
	/** Class name */
	private final String LOG_TITLE = this.getClass().getSimpleName();
	
	/***** Standard environment end *****/
	
	/** Special directory setting list */
	private List<SJcFileUtyDirInfo> specialDirList;
	/** Delete temporary file thread */
	private Thread deleteTmpThread;
	/** Flag to stop the temporary file deletion thread */
	private boolean stopDeleteTmpThreadFlg;
	/** File I/O processor */
	private SJcFileUtyProcessor processor;
    /** Standard logger */
    private SJcLoggerInterface stdLogger = SJcLogUty.getLogger("SN_System.log");
	
	/**
	 * Initial processing
	 * 
	 * 初期化処理
	 * 
	 * @param status Initial status (0: normal end, otherwise: abnormal end)
	 */
	@Override
	public void initialize(int status) 
	{
		final String LOG_SUBTITLE = "initialize";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start. - status:" + status
				);

		// A non-zero status runs the failure cleanup but does not stop initialisation; loading and
		// startup continue.
		if (0 != status)
		{
			// Abnormal end
			cleanUpFailureFinish();
		}
		
		// Load settings
		Properties props = loadSettings();
		specialDirList = initDirList(props);

		// Delete on boot
		deleteDirOnBoot();
		// Start temporary file deletion thread
		startDeleteTmpThread();
		// Start processor
		initProcessor();

		// メモリ上に生成するディレクトリを生成
		createOnMemoryDir();		
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}

	/**
	 * Clean up on failure
	 * 
	 * 異常終了時のクリーンアップ処理
	 */
	private void cleanUpFailureFinish() 
	{
		final String LOG_SUBTITLE = "cleanUpFailureFinish";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Load settings
	 * 
	 * 設定の読み込み
	 * 
	 * @return Loaded settings
	 */
	private Properties loadSettings()
	{
		final String LOG_SUBTITLE = "loadSettings";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		// Load the special directory setting file
		String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String filepathSPCDIRPRP = SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SPECIALDIR);

		// A missing or unreadable file is only logged. An empty Properties object is returned, so
		// no special directories are registered.
		String filePath = SJcFileUty.concatFolderPath(filepathSPCDIRPRP, "SpecialDirList.properties");
		Properties props = new Properties();
		FileInputStream inStream = null;
		try
		{
			inStream = new FileInputStream(filePath);
			props.load(inStream);
		}
		catch (FileNotFoundException fnfe)
		{
			stdLogger.error(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"FileNotFoundException occured.", fnfe
					);
		}
		catch(IOException ioe)
		{
			stdLogger.error(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"IOException occured." + props.toString(), ioe
					);
		}
		finally
		{
			if (null != inStream)
			{
				try
				{
					inStream.close();
				}
				catch (Exception e)
				{
					// Log only
					stdLogger.error(
							LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
							"Failed to inStream close.", e
							);
				}
			}
		}
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
		return props;
	}
	
	
	/**
	 * Create the directory list
	 * 
	 * ディレクトリリストを作成
	 * 
	 * @param props Loaded settings file
	 * @return Special directory setting list
	 */
	private List<SJcFileUtyDirInfo> initDirList(Properties props)
	{
		final String LOG_SUBTITLE = "initDirList";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		ArrayList<SJcFileUtyDirInfo> list = new ArrayList<SJcFileUtyDirInfo>();
		
		if (null != props)
		{
			// Get the directories to be registered
			String dirList = props.getProperty("dirList");
			
			stdLogger.info(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
					"List:" + dirList
					);

			String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
			if (null != dirList)
			{
				// Register the following values for each directory
				// ・パス
				// ・通常ディレクトリ/メモリ上ディレクトリ
				// ・保持時間
				// ・起動時削除フラグ
				String[] dirs = dirList.split(",");
				for (int i=0; i < dirs.length; i++)
				{
					// Names are trimmed so that "a, b" finds the keys "b.dirPath" and so on. An
					// empty name still produces lookups such as ".dirPath".
					String dir = dirs[i].trim();
					
					// Path
					String pathKey = dir+".dirPath";
					String path = props.getProperty(pathKey);
					// Entries named in dirList but without a dirPath key are silently skipped.
					if (null != path)
					{
						path = SJcFileUty.concatFolderPath(dataPath, path);
						// Delete the last separator
						if (path.endsWith(File.separator)) 
						{
							// The trailing separator is removed so that paths match the parent
							// strings produced by File.getParent() in isDirInfoAvailable.
							path = path.substring(0, path.lastIndexOf(File.separator));
						}
						
						// OnMemory
						String onMemoryKey = dir+".onMemory";
						// If not configured, set false
						boolean onMemoryFlg = false;
						try
						{
							// Boolean.valueOf returns false for null or any text other than "true"
							// (any case). The catch is only a fallback.
							onMemoryFlg = Boolean.valueOf(props.getProperty(onMemoryKey));
						}
						catch(Exception e)
						{
							// Set false because it is not set
						}
						
						// Retention time
						String keepTimeKey = dir+".keepTime";
						int keepTimeInMins = -1;
						try
						{
							// A missing key yields null, and parseInt throws on it, so the default
							// of -1 is kept. Non-numeric text is handled the same way.
							keepTimeInMins = Integer.parseInt(props.getProperty(keepTimeKey));
						}
						catch(Exception e)
						{
							// Set -1 because it is not set
						}
						// Values below -1 become -1, which means no retention-based deletion.
						// Example: keepTime=10 gives 10 * 60 * 1000 = 600000 ms. Zero is kept, so
						// files become eligible as soon as they are older than the current
						// instant.
						keepTimeInMins = (-1 > keepTimeInMins ? -1 : keepTimeInMins);
						long keepTimeInMillis = (-1 == keepTimeInMins ? -1L : keepTimeInMins * 60L * 1000);
						
						// Delete on boot
						String deleteOnBootKey = dir+".deleteOnBoot";
						// Since it is not configured, set to false
						boolean deleteOnBootFlg = false;
						try
						{
							deleteOnBootFlg = Boolean.valueOf(props.getProperty(deleteOnBootKey));
						}
						catch(Exception e)
						{
							// Since it is not configured, set to false
						}

						SJcFileUtyDirInfo dirInfo = new SJcFileUtyDirInfo();
						dirInfo.setPath(path);
						// 1: on-memory directory, 0: normal directory
						dirInfo.setDirType(onMemoryFlg ? 1 : 0);
						dirInfo.setKeepTime(keepTimeInMillis);
						dirInfo.setDeleteOnBoot(deleteOnBootFlg);
						
						// Add to list
						list.add(dirInfo);
					}				
				}
			}
		}

		// Extract the directory list with child directories excluded
		list = (ArrayList<SJcFileUtyDirInfo>)purgeDirList(list);
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
		return list;
	}
	
	
	/**
	 * Refine the directory list
	 * 
	 * ディレクトリリストを精査
	 * 
	 * @param srcList List of directories to purge
	 * @return purged directory list
	 */
	private List<SJcFileUtyDirInfo> purgeDirList(List<SJcFileUtyDirInfo> srcList)
	{
		final String LOG_SUBTITLE = "purgeDirList";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		ArrayList<SJcFileUtyDirInfo> list = new ArrayList<SJcFileUtyDirInfo>();

		for (ListIterator<SJcFileUtyDirInfo> iterator = srcList.listIterator(); iterator.hasNext();)
		{
			SJcFileUtyDirInfo dirInfo= iterator.next();
			
			// The full source list is passed, not the filtered result, so each entry is judged
			// against every configured directory regardless of order. Entries with identical paths
			// are both kept, since a path is never its own parent.
			if (isDirInfoAvailable(srcList, dirInfo.getPath()))
			{
				list.add(dirInfo);
			}
		}
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
		return list;
	}
	
	
	/**
	 * Determine whether the directory information is available
	 * 
	 * 指定したディレクトリ情報が利用可能な情報かどうか判定
	 * 
	 * @param srcList List of directories to purge
	 * @param path Directory path
	 * @return Return true If available
	 */
	private boolean isDirInfoAvailable(List<SJcFileUtyDirInfo> srcList, String path)
	{
		final String LOG_SUBTITLE = "isDirInfoAvailable";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start. - path:" + path
				);

		boolean ret = true;

		for (ListIterator<SJcFileUtyDirInfo> iterator = srcList.listIterator(); iterator.hasNext();)
		{
			SJcFileUtyDirInfo dirInfo= iterator.next();

			// Walks every ancestor of path, not just the direct parent; a path is dropped when any
			// other listed entry is one of its ancestors. Example: with "/d/a" and "/d/a/b/c"
			// listed, "/d/a/b/c" is dropped because "/d/a" is reached two levels up. The walk
			// stops at the root, where getParent() returns null.
			String parentPath = path;
			// Once ret is false this inner loop ends and no later entries are checked, so the
			// first ancestor match decides the result.
			while(ret)
			{
				File file = new File(parentPath);
				parentPath = file.getParent();
				if (null == parentPath)
				{
					break;
				}
				
				// Comparison is plain string equality, so the listed paths must be spelled the
				// same way for the ancestor check to match. Trailing separators are stripped in
				// initDirList for this reason.
				if (parentPath.equals(dirInfo.getPath()))
				{
					// If found, invalidate and break out of the loop
					ret = false;
				}
			}
			
			if (! ret)
			{
				// If not valid, end the loop
				break;
			}
		}
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End. - return:" + ret
				);

		return ret;
	}	
	

	/**
	 * Delete directories at startup
	 * 
	 * 起動時削除対象のディレクトリを削除
	 */
	private void deleteDirOnBoot()
	{
		final String LOG_SUBTITLE = "deleteDirOnBoot";

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		for (ListIterator<SJcFileUtyDirInfo> iterator = specialDirList.listIterator(); iterator.hasNext();)
		{
			SJcFileUtyDirInfo dirInfo= iterator.next();
		
			// Delete target (normal directories only)
			if (dirInfo.isDeleteOnBoot() && dirInfo.getDirType() == 0)
			{
				// The configured directory itself is removed, not just its contents. Later access
				// relies on it being recreated elsewhere.
				deleteContainsAll(new File(dirInfo.getPath()));
			}
		}
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Start temporary file deletion thread
	 * 
	 * 一時ファイル削除スレッド起動
	 */
	private void startDeleteTmpThread()
	{
		final String LOG_SUBTITLE = "startDeleteTmpThread";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		// Clear the stop flag
		stopDeleteTmpThreadFlg = false;

		deleteTmpThread = new Thread()
		{
			@Override
			public void run()
			{
				pollingDeleteTmpDir();
			}
		};
		
		deleteTmpThread.start();

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Initialize the processor
	 * 
	 * プロセッサの初期化
	 */
	private void initProcessor()
	{
		final String LOG_SUBTITLE = "initProcessor";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		processor = new SJcFileUtyProcessorImpl(specialDirList);
		SJcFileUty.setProcessor(processor);

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Finish
	 * 
	 * 終了処理
	 */
	@Override
	public void finish()
	{
		final String LOG_SUBTITLE = "finish";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		// Stop deleting temporary file thread 
		stopDeleteTmpThread();

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Stop temporary file deletion thread
	 * 
	 * 一時ファイル削除スレッド停止
	 */
	private void stopDeleteTmpThread()
	{
		final String LOG_SUBTITLE = "stopDeleteTmpThread";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		// Makes a second call to finish() a no-op, because the field is cleared after the join.
		if (null == deleteTmpThread)
		{
			stdLogger.info(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
					"Thread is already null."
					);

			return;
		}

		// Stop deleting temporary file thread
		synchronized (deleteTmpThread)
		{
			// The flag is set while holding the monitor and before notify. This ensures the
			// polling loop sees it as soon as it wakes.
			stopDeleteTmpThreadFlg = true;
			stdLogger.info(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
					"Thread notify start."
					);

			deleteTmpThread.notify();
		}

		try
		{
			stdLogger.info(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
					"Thread join start."
					);
			
			// Blocks until the polling thread returns. This may include the remainder of a cleanup
			// pass already in progress.
			deleteTmpThread.join();
			
			stdLogger.info(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
					"Thread join end."
					);	
		}
		catch (InterruptedException e)
		{
			// Log only
			stdLogger.info(
					LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
					"Wait interrupted."
					);	
			
			// Interrupt thread
			Thread.currentThread().interrupt();
		}
		deleteTmpThread = null;

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Getting a plugin name
	 * 
	 * プラグイン名の取得
	 * 
	 * @return plugin name
	 */
	@Override
	public String getName()
	{
		return this.getClass().getSimpleName();
	}
	
	
	/**
	 * Determines if the plugin is enabled
	 * 
	 * プラグインが有効かどうかを判定する
	 * 
	 * @return always true
	 */
	@Override
	public boolean isEnable()
	{
		// This plugin is always enabled
		return true;
	}
	
	
	
	/**
	 * Polling temporary directory deletion
	 * 
	 * ポーリングを行い、一時ディレクトリを削除します。
	 * 
	 */
	private void pollingDeleteTmpDir()
	{
		final String LOG_SUBTITLE = "pollingDeleteTmpDir";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		// Start polling to delete temporary files
		int intervalTimeInMin = SJcEnvUty.getProperty2int("SN_Base_DirectoryTmpRoundTime");
		// Zero, or any value below -1, falls back to 3 minutes. Only -1 is kept as "disabled", so
		// this thread does no polling at all and returns at once. Example: 5 gives 5 * 60 * 1000 =
		// 300000 ms.
		intervalTimeInMin = (0 == intervalTimeInMin || -1 > intervalTimeInMin) ? 3 : intervalTimeInMin;
		// Multiplying by 60L promotes the product to long, so a large minute value cannot overflow
		// int.
		long intervalTimeInMillis = (-1 == intervalTimeInMin ? intervalTimeInMin : intervalTimeInMin * 60L * 1000);
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Interval time(ms):" + intervalTimeInMillis
				);

		if (-1 != intervalTimeInMillis)
		{
			// The stop flag is checked only after each wait and each cleanup pass. A stop request
			// that arrives during a pass takes effect only after that pass finishes.
			while(! stopDeleteTmpThreadFlg)
			{
				stdLogger.info(
						LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
						"Loop start."
						);	

				// The wait must be on the same monitor that stopDeleteTmpThread notifies, or
				// finish() would block until the full interval runs out.
				synchronized (deleteTmpThread)
				{
					try
					{
						// Whether the wait ends by timeout or by notify, one cleanup pass over
						// specialDirList runs before the flag is checked again.
						deleteTmpThread.wait(intervalTimeInMillis);
					}
					catch (InterruptedException e)
					{
						stdLogger.info(
								LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
								"Wait interrupted."
								);	
						
						// Interrupt thread
						Thread.currentThread().interrupt();
					}
				}

				for (ListIterator<SJcFileUtyDirInfo> iterator = specialDirList.listIterator(); iterator.hasNext();)
				{
					SJcFileUtyDirInfo dirInfo= iterator.next();
					// Delete temporary directory 
					deleteFilesOverKeepTime(dirInfo);
				}
			}
		}

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	
	/**
	 * Delete files that exceed the retention time
	 * 
	 * 保持時間を超えたファイルを削除する
	 * 
	 * @param dirInfo Special directory setting
	 */
	private void deleteFilesOverKeepTime(SJcFileUtyDirInfo dirInfo)
	{
		final String LOG_SUBTITLE = "deleteFilesOverKeepTime";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start. - path:" + dirInfo.getPath()
				);

		// 保持時間指定されたディレクトリ配下の保持時間を超えたファイルを削除する
		long keepTimeInMillis = dirInfo.getKeepTime();
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Keep time:" + keepTimeInMillis
				);

		// A keep time of -1 means entries for this directory are never aged out.
		if (-1 != keepTimeInMillis && null != processor)
		{
			SJcFileInterface iFileDir = processor.getSJcFile(dirInfo.getPath());
			
			if(null != iFileDir)
			{
				// Delete files exceeding the retention time
				long currentTime = System.currentTimeMillis();
				deleteFilesOverKeepTime(iFileDir, keepTimeInMillis, currentTime);
				
				// Delete empty directory
				deleteEmptyDirs(iFileDir);
			}
		}

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}

	
	/**
	 * Delete files that exceed the retention time
	 * 
	 * 保持時間を超えたファイルを削除する
	 * 
	 * @param dirInfo タイマーで管理するディレクトリの情報
	 * @param keepTimeInMillis 保持時間(ミリ秒)
	 * @param currentTime 現在時刻(ミリ秒)
	 */
	private void deleteFilesOverKeepTime(SJcFileInterface dirInfo, long keepTimeInMillis, long currentTime)
	{
		final String LOG_SUBTITLE = "deleteFilesOverKeepTime";
		stdLogger.trace(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start. - path:" + dirInfo.getPath()
				);

		// 保持時間を超えたファイルを削除対象
		List<SJcFileUtyManTmpFile> tmpFileList = getTmpFileList(dirInfo.listFiles());
		
		for (ListIterator<SJcFileUtyManTmpFile> iterator = tmpFileList.listIterator(); iterator.hasNext();)
		{
			SJcFileUtyManTmpFile tmpFile = iterator.next();

			// ディレクトリの場合は再帰
			if (tmpFile.isDirectory())
			{
				// ディレクトリ
				SJcFileInterface iDir = processor.getSJcFile(tmpFile.getPath());

				// Recursion reaches any depth. Each subdirectory is emptied of expired files, and
				// then its own empty children are removed.
				deleteFilesOverKeepTime(iDir, keepTimeInMillis, currentTime);
				
				// 空ディレクトリ削除
				deleteEmptyDirs(iDir);
			}
			else
			{
				// ディレクトリではないので削除対象
                long lastModified = tmpFile.getLastModified();
				// Strictly greater than the keep time, so a file exactly at the limit survives one
				// more pass.
				if ((currentTime - lastModified) > keepTimeInMillis)
				{
					// 保持時間を超えたので削除
					SJcFileInterface iFile = processor.getSJcFile(tmpFile.getPath());
					iFile.deleteAll();
					
					stdLogger.info(
							LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
							"Delete. - path:" + iFile.getPath()
							);
				}
			}
		}

		stdLogger.trace(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	
	/**
	 * 指定されたリストを一時ファイルリストに変換します。
	 * 
	 * @param list SJcFileInterface 配列
	 * @return List<SJcFileUtyManTmpFile>
	 */
	private List<SJcFileUtyManTmpFile> getTmpFileList(SJcFileInterface[] list)
	{
		List<SJcFileUtyManTmpFile> tmpFileList = new ArrayList<SJcFileUtyManTmpFile>();
		for (int i = 0; i < list.length; i++)
		{
		    SJcFileInterface f = list[i];
			SJcFileUtyManTmpFile tmpFile = new SJcFileUtyManTmpFile();
			
			tmpFile.setPath(f.getPath());
			tmpFile.setLastModified(f.lastModified());
			tmpFile.setIsDirectory(f.isDirectory());
			
			tmpFileList.add(tmpFile);
		}
		
		return tmpFileList;
	}
	
	
	/**
	 * Delete child directory
	 * 
	 * Deletes empty directories directly under the specified directory
	 * 
	 * 子ディレクトリ削除
	 * 
	 * 指定したディレクトリ直下配下の空ディレクトリを削除する
	 * 
	 * @param dirInfo タイマーで管理するディレクトリの情報
	 */
	private void deleteEmptyDirs(SJcFileInterface dirInfo)
	{
		final String LOG_SUBTITLE = "deleteEmptyDirs";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start. - path:" + dirInfo.getPath()
				);

		if (null != processor)
		{
			SJcFileInterface iFile = dirInfo;
			
			if (iFile.exists())
			{
				SJcFileInterface [] list = iFile.listFiles();
				for (int i = 0; i < list.length; i++)
				{
				    SJcFileInterface f = list[i];
					// Only directories that are already empty and sit directly below dirInfo are
					// deleted. Nested empty directories are removed as the recursion unwinds. The
					// delete result is only logged.
					if (f.isDirectory() && f.listFiles().length == 0)
					{
						boolean result = f.delete();
						stdLogger.info(
								LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
								"Delete. - path:" + f.getPath() + ", result:" + result
								);
					}
				}
			}
		}

		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);
	}
	

    /**
     * Recursively delete the specified file or directory and its contents
     * 
     * @param file File or directory to delete
     */
    private void deleteContainsAll(File file)
    {
    	
        if(!file.exists())
        {
        	return;
        }
        
        if(file.isFile())
        {
            file.delete();
        }
 
        // Children are deleted first, because a directory is removed only once it is empty.
        if(file.isDirectory())
        {
        	File[] files = file.listFiles();
            for(int i=0; i<files.length; i++)
            {
                deleteContainsAll(files[i]);
            }
            file.delete();
        }
    }	
	

	/**
	 * On-memory file create directory
	 * 
	 * メモリ上ファイル生成ディレクトリ
	 */
	private void createOnMemoryDir()
	{
		final String LOG_SUBTITLE = "createOnMemoryDir";
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start."
				);

		// Register a directory to be created in memory
		for (ListIterator<SJcFileUtyDirInfo> iterator = specialDirList.listIterator(); iterator.hasNext();)
		{
			SJcFileUtyDirInfo dirInfo= iterator.next();
		
			// Create target (on-memory directories only)
			if (dirInfo.getDirType() == 1)
			{
				SJcFileUty.makeDirectoryAbsolutePath(dirInfo.getPath());
			}
		}
		
		stdLogger.info(
				LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"End."
				);

	}
}
