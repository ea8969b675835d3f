/*
 * Loads a system implementation by class name and drives its lifecycle, running initialize and
 * finish each on a new background thread so the caller returns at once. The agentThread field
 * keeps only the thread started last. The abort methods first ask the system itself to abort, then
 * use that field to interrupt the running work. Status and class name are read straight from the
 * held instance, yielding null when none is held.
 */
package lanvivan.sn2.base.system;

public class SJbaseSystemAgent
{
	private final String LOG_FUNCTION = "SystemManager";
	private final String LOG_TITLE = getClass().getSimpleName();
	
	/**
	 * インスタンス領域
	 */
	private	lanvivan.sn2.base.system.inf.SJbaseSystemInterface
		system = null;
	/**
	 * Replaced by every initialize or finish call; an earlier thread that is still running is no
	 * longer reachable from here.
	 */
	private SJbaseSystemAgentThread agentThread = null;
    private lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface stdLogger;
	
	/**
	 * Wraps procedure with start and end log lines; subclasses supply the actual system call.
	 */
	private abstract class SJbaseSystemAgentThread extends Thread
	{
		@Override
		public void run()
		{
		 final String LOG_SUBTITLE = "SJbaseSystemAgentThread";
			
			stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Run Start." );
			
			try
			{
				procedure();
			}
			catch( InterruptedException e )
			{	stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Interrupted." );
				// An interrupt ends procedure here, and re-interrupting restores the flag that the
				// caught exception cleared. Other exceptions are not caught, so they end the
				// thread before the Run End line is logged.
				this.interrupt();
			}
			stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Run End." );
		}
		protected abstract void procedure() throws InterruptedException;
	}
	
	/**
	 * コンストラクタ
	 * @param systemClassName システムクラスパス
	 * @throws Exception エクセプション
	 */
	public SJbaseSystemAgent( String systemClassName )
	 throws Exception
	{
	 final String LOG_SUBTITLE = "SJbaseSystemAgent";
        // Set first because every later log call, including those from the worker threads, reads
        // this field.
        this.stdLogger = lanvivan.sn2.com.utility.SJcLogUty.getLogger(
           "SN_System.log" );
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"Start."
			+ " - systemClassName:" + systemClassName );
		
		try
		{
			Class<?> clazz = Class.forName( systemClassName );
			// The instance comes from the singleton manager rather than a direct constructor call,
			// and the cast below requires it to implement SJbaseSystemInterface.
			Object instance = lanvivan.sn2.com.utility.SJcSingletonManagerUty.renewInstance( clazz );
			
			system = ( lanvivan.sn2.base.system.inf.SJbaseSystemInterface )instance;
		}
		catch( ClassNotFoundException cnfe )
		{	stdLogger.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"ClassNotFoundException occurred.",
				cnfe );
			// Only class lookup and cast failures are logged before being rethrown; any other
			// exception from the lookup or the manager propagates unlogged.
			throw( cnfe );
		}
		catch( ClassCastException cce )
		{	stdLogger.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"ClassCastException occurred.",
				cce );
			throw( cce );
		}
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"End." );
	}
	/**
	 * システムを初期化
	 */
	public void initialize()
	{
	 final String LOG_SUBTITLE = "initialize";
		
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"Start." );
		
		agentThread = new SJbaseSystemAgentThread()
			{
				@Override
				protected void procedure() throws InterruptedException
				{
					if( null != system )							//	null-check!!
					{	system.initialize();
					}
					stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"System initialize published." );
				}
			};
		// start returns without waiting, so the End log line can come before system.initialize has
		// finished.
		agentThread.start();
		
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"End." );
	}
	/**
	 * システムをファイナライズ
	 */
	public void finish()
	{
	 final String LOG_SUBTITLE = "finish";
		
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"Start." );
		
		agentThread = new SJbaseSystemAgentThread()
			{
				@Override
				protected void procedure() throws InterruptedException
				{
					if( null != system )							//	null-check!!
					{	system.finish();
					}
					stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"System finish published" );
				}
			};
		agentThread.start();
		
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"End." );
	}
	/**
	 * システムの初期化処理を中断。
	 */
	public void abortInitialize()
	{
	 final String LOG_SUBTITLE = "abortInitialize";
		
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"Start." );
		
		if( null != system )
		{	system.abort_initialize();
			stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"System abort_initialize published" );
		}
		// The abort goes to the system first; then whichever thread is current, initialize or
		// finish, is interrupted and dropped. A thread that has already ended stays in the field.
		if( null != agentThread && agentThread.isAlive() )
		{	agentThread.interrupt();
			agentThread = null;
		}
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"End." );
		return;
	}
	/**
	 * システムの最終処理を中断。
	 */
	public void abortFinish()
	{
	 final String LOG_SUBTITLE = "abortFinish";
		
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"Start." );
		
		if( null != system )
		{	system.abort_finish();
			stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"System abort_finish published" );
		}
		if( null != agentThread && agentThread.isAlive() )
		{	agentThread.interrupt();
			agentThread = null;
		}
		stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
			"End." );
		return;
	}
	
	/**
	 * システムの状態を返す
	 * @return システム状態
	 */
	public lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface
		getStatus()
	{
		lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface
			status = null;
		if( null != system )							//	null-check!!!
		{	status = system.getStatus();
		}
		return( status );
	}
	/**
	 * システムのクラス名を返す。
	 * @return クラス名
	 */
	public String getSystemClassName()
	{
		String className = null;
		if( null != system )							//	null-check!!
		{	className = system.getClass().getName();
		}
		return( className );
	}
}
