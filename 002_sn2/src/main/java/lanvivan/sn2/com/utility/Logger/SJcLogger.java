/*
 * Wraps a logback Logger so that each call writes a line of bracketed fields to a size-rotated
 * file. The public constructor creates or reuses a logger named by the upper-cased full file path.
 * The first instance for a path attaches a RollingFileAppender with an SJcRollingPolicy and a size
 * trigger, then records the name in a static set shared by all instances; later instances for that
 * path only adjust level, size and generation count. Calls flow from the four-item
 * trace/debug/info/warn/error methods, through the putLog overloads that build the text, down to
 * the single-message methods that add process, user and memory fields.
 */
package lanvivan.sn2.com.utility.Logger;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.charset.Charset;
import java.util.HashSet;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcCustomLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSystemUty;

/**
 * ロガーのラッパークラス
 */
public class SJcLogger implements SJcCustomLoggerInterface {

    
    /* 固定値 */
    /** ログ項目を囲む開始文字 */
    private static final String SECTION_PAUSE_START = "[";
    
    /** ログ項目を囲む終了文字 */
    private static final String SECTION_PAUSE_END   = "]";
    
    
    /** Logger未セット時のメッセージ */
    private static final String NO_SLF4J_LOGGER_MSG
                            = "Please set Log4J Logger";
    
    /** ログ出力のパターン文字 */
    
    private static final String LOG_OUTPUT_PATTERN  
                            = "[%d{yy/MM/dd HH:mm:ss.SSS}][%-5level][%thread]" +
                              "%msg%n";
    /** Log出力文字コード */
    private static final String CHAR_SET    = "utf-8";
    
    /** ログローテーション設定時、インデックス番号が入る場所を示す文字 */
    private static final String NUMBER_SYMBOL   = "_%i";
    
    /** ログファイルのサイズ設定の単位 */
    private static final String LOG_SIZE_UNIT = "MB";
    
    /** メモリサイズの単位 */
    private static final String MEMORY_SIZE_UNIT    = "KB";
    
    /** ログ内の項目セパレータ */
    
    private static final String LOG_ITEM_SEPARETOR  = ":";
    
     /** フルパス分解時の検索文字 */
    private static final String SEARCH_TEXT     = ".";
    
    /** メモリ関連情報のセパレータ */
    private static final String MEMORY_SEPARETOR    = "/";
    
    /** ログ出力用プロセス情報 */
    private static String processInfo   = null;
    
    /** 改行コード */
    private static final String LINE_FEED_CODE 
                            = SJcEnvUty.getProperty("line.separator");
    /** ログ出力スレッド用ユーザー情報(初期値） */
    private static final String USER_INFO_DEFAULT   = "System";
     
    /** 数値変換用定数 */
    private static final int CONVERT_BYTE           = 1024;

    /** ロガー設定情報保存用セット */
    
    private static HashSet<String> loggerNameSet    = new HashSet<String>();

    
    /** ロガー設定用定数 */
    private static final String SJCAPPENDER = "SJCAPPENDER";
    
    /** Logger */
    private Logger logger   = null;

    /** 常時付加するスレッド情報 */
    private   String userInfo   = USER_INFO_DEFAULT;
  
    /** フラグファイル用のパス保存用変数 */
    private String flagFilePath = null;
    
  
    /** デフォルトコンストラクタ */
    private SJcLogger( ) {
        
    }

    /**
     * logSize is in megabytes and logCount is the number of rotated generations. For a new logger,
     * either one being 0 means no file output; for a reused logger, it removes the existing file
     * appender.
     */
    public SJcLogger( String path, int logSize, int logCount ) {
        initialize( path, logSize, logCount );
    
    }
  
    /**
     * ロガーを初期化します。
     * 内部に保持しているロガーの各種値の設定も行います。<br>
     * Loggerは、指定された名前のものを既存情報を利用して取得し、それを内部に
     * 保持します。<br>
     * <br>
     * 既存のロガーの場合は、以下で設定内容を変更します。<br>
     * <ul>
     *   <li>{@link #setLogLevel(int)}</li>
     *   <li>{@link #setLogSize(int)}</li>
     *   <li>{@link #setLogCount(int)}</li>
     * </ul>
     * <br>
     * @param   path ログパス
     * @param   logSize ログサイズ
     * @param   logCount ログの保持世代
     */
    private void initialize( String path, int logSize, int logCount ) {
  
        // プロセス情報の設定
        setProcessInfo( );
        
        // ログファイルパス編集
        String filePath     = getFilePath( path );
        // The upper-cased path is both the logback logger name and the key in loggerNameSet, so
        // paths that differ only in letter case share one logger and one file.
        String filePathUP   = filePath.toUpperCase( );
        
        // ロガーの取得（存在しない場合は新しいロガーが返される)
        Logger  logger      = ( Logger )LoggerFactory.getLogger( filePathUP );
        
        // 共通環境パラメータからのロガーログレベルの取得
        int logLevel    = SJcEnvUty.getProperty2int( "SN_Log_Level"
                                                   , 20000
                                                   );
         
        // 0の場合は全レベルを出力
        if ( logLevel     == 0 ) {
            // logback's ALL level has the int value Integer.MIN_VALUE, so 0 enables every level.
            // Other values follow logback's scale, from 5000 (trace) to 40000 (error), with 20000
            // (info) as the default.
            logLevel    = Integer.MIN_VALUE;
        }
        
        // Only loggers that received a file appender are in the set. A logger created with size or
        // count 0 is never added, so each later construction for that path runs the new-logger
        // path again.
        if ( loggerNameSet.contains( filePathUP ) ) {
        
            // 既存ロガーの取得と、各種値の設定を行う
            this.logger     = logger;
            
            // ロガーの各種設定を行う。
            setLogLevel  ( logLevel );
            // Order matters here: setLogSize may detach the appender, after which setLogCount
            // finds no appender and returns.
            setLogSize   ( logSize  );
            setLogCount  ( logCount );
            
            // トレースログの出力
            trace( "LoggerUtility"
                  , this.getClass( ).getSimpleName( )
                  , "initialize"
                  , "Set exist logger : " + logger.getName( )
                  );
            
            // Returning here leaves flagFilePath null for this instance, so a reused logger never
            // creates the OutOfMemoryError flag file.
            return;
        }
        
        // ログレベルの設定
        Level level     = Level.toLevel( logLevel, Level.INFO );
        // Level.toLevel returns INFO for any int that is not a logback level value, for example
        // 15000.
        logger.setLevel( level );
        
        // ログサイズとログ世代のいずれかがゼロの場合は、ファイル出力を設定しないで終了
        if ( logSize == 0 || logCount == 0 ) {
            
            // Such a logger gets no file appender from this class, so its output goes only to
            // appenders it inherits through logback's logger hierarchy.
            this.logger     = logger;
            
            // トレースログの出力
            trace( "LoggerUtility"
                   , this.getClass( ).getSimpleName( )
                   , "initialize"
                   , "Set No file output logger : " + logger.getName( )
                   );
            
            
            return;
        }
        
        
        // The layout, encoder, policies and appender all share the logger's context.
        LoggerContext   context = logger.getLoggerContext( );
        
        // レイアウトの作成
        PatternLayout   layout  = new PatternLayout( );
        layout.setContext( context );
        layout.setPattern( LOG_OUTPUT_PATTERN );
        // Components are started in dependency order: layout before encoder, policies before
        // appender, and appender before it is attached, because logback components stay inactive
        // until started.
        layout.start( );
        
        // RollingFileAppenderのインスタンスを生成します。
        RollingFileAppender <ILoggingEvent> appender = 
            new RollingFileAppender <ILoggingEvent>( );
            
        // setLogSize and setLogCount use this fixed name to find the appender again on a reused
        // logger.
        appender.setName( SJCAPPENDER   );
        appender.setContext(    context );
        appender.setFile( filePath );
        // logback 1.2: the charset and layout are given through an encoder.
        LayoutWrappingEncoder <ILoggingEvent> encoder = new LayoutWrappingEncoder <ILoggingEvent>( );
        encoder.setContext( context );
        encoder.setCharset( Charset.forName( CHAR_SET ) );
        encoder.setLayout( layout );
        // Immediate flush writes each event to the file as it is logged instead of buffering it.
        encoder.setImmediateFlush( true );
        encoder.start( );
        appender.setEncoder( encoder );

        // ローテーションポリシの生成
        SJcRollingPolicy policy = new SJcRollingPolicy( );
        
        // 現在のログファイルのフルパスに NUMBER_SYMBOL を付加したファイルパス
        // を編集
        String fileRotationPath     = getRotationFilePath( path );
        
        // 括弧はファイル名パターンの記号と衝突するため、文字として扱うよう
        // エスケープする
        fileRotationPath    = fileRotationPath.replace( "(", "\\(" );
        // Example: a path ending in "app(1).log" yields the pattern "app\(1\)_%i.log".
        fileRotationPath    = fileRotationPath.replace( ")", "\\)" );

        // ファイル名パターンをセット
        policy.setFileNamePattern( fileRotationPath );
        
        policy.setMaxIndex( logCount  );
        policy.setContext(  context   );
        // setParent links the policy to the appender whose file it rolls over.
        policy.setParent(   appender  ); 
    
        appender.setRollingPolicy( policy );
        
        policy.start( );
        
        // 「トリガイベント設定（サイズベースなどの切替タイミングを決定する）
        // ポリシの設定」
        SJcSizeTriggeringPolicy triggerPolicy 
            = new SJcSizeTriggeringPolicy( );
        // logSize is read as megabytes: 10 becomes "10MB", which FileSize parses inside the
        // trigger's setter.
        String size = String.valueOf( logSize ) + LOG_SIZE_UNIT;
        triggerPolicy.setMaxFileSize( size );

        triggerPolicy.setContext( context );
        triggerPolicy.start(  );

        appender.setTriggeringPolicy( triggerPolicy );
        
        // RollingFileAppenderの初期化
        appender.start();
        
        // The field must be set before info is called below, because every logging method reads
        // it.
        this.logger     = logger;
        
        // 「RollingFileAppenderをAppenderに登録します。」
        logger.addAppender( appender  );
        
        // ログ出力
        info( "LoggerUtility"
            , this.getClass( ).getSimpleName( )
            , "initialize"
            , "Set new logger : " + logger.getName( )
            );
        
        // 各種値設定済みのロガーのインスタンスをセットに登録
        loggerNameSet.add( filePathUP );
        
        // The flag file sits directly under SN_DataPath with a fixed name. putLog creates it when
        // a message contains an OutOfMemoryError name.
        flagFilePath    
                = SJcFileUty
                .setEndPathSeparator(
                     SJcEnvUty.getProperty( "SN_DataPath" ) 
                     ) + "force_sn_service_reboot";
        
        // ログ出力
        info( "LoggerUtility"
            , this.getClass( ).getSimpleName( )
            , "initialize"
            , "Flag file path : " + flagFilePath
              );
    }
    
    /**
     * プロセス情報を設定します。
     */
    private void setProcessInfo( ) {
        
        // 既に設定済みの場合
        if ( processInfo  != null ) {
            // processInfo is static, so it is computed once per class, by whichever instance is
            // built first.
            return;
        }
        
        // Setting it to empty first means a null MXBean leaves an empty field instead of null, and
        // the lookup is not repeated.
        processInfo = "";
        
        RuntimeMXBean   r   = ManagementFactory.getRuntimeMXBean( );
        
        if ( r != null ) {
            processInfo    = r.getName( );
        }
    }
    
    /**
     * 環境設定のログ出力ディレクトリをパスに付加して、フルパスを返します。<br>
     * ログ出力ディレクトリが設定されていない場合は、"others"を使用します。<br>
     * <br>
     * @param   path    元の文字列
     * @return  変換後のフルパス
     */
    private String getFilePath( String path ) {
        
        
        // ログ出力ディレクトリを環境設定から取得
        String dir  = SJcEnvUty.getProperty( "SN_LogPath", null );
        
        // 設定されていない場合の解決方法として各種、デバッグ用のログを
        // otherに出力する
        if ( dir == null ) {
            // Without SN_LogPath, the directory is "logs" joined with "others"; with it, "logs"
            // joined with the configured value. Either result is then placed under SN_DataPath.
            dir =  SJcFileUty.concatFolderPath( 
                                                "logs"
                                               ,"others"
                                               );
        } else {
            dir = SJcFileUty.concatFolderPath( 
                                               "logs"
                                             , dir 
                                             );
        }
        
        // ログ固有のデータパス配下にログフォルダのパスを作る
        String  logDirPath = SJcFileUty
                             .concatFolderPath(
                                                SJcEnvUty.getProperty( 
                                                "SN_DataPath" 
                                                )
                                              , dir        
                                              );
        
        // パスを連結してフルパスを取得
        String  result  = logDirPath + path;
       
        // path is appended exactly as given, with no separator inserted between it and the folder
        // path.
        return result;
    
    
    }
    
    /**
     * RollingFileAppender内部でローテーションするファイル名の
     * 取得を行います。<br>
     * <br>
     * @param   path    現在のファイル名パス
     * @return  フルパス
     */
    private String getRotationFilePath( String path ) {
        
        // ローテーションファイルのパスを、元のパスから取得する
        File    file    = new File( path );
        
        // ファイル名の取得
        String  fileName    = file.getName( );
        
        // 拡張子の分離位置を検索
        int separatePosition    = fileName.lastIndexOf( SEARCH_TEXT );
        
        // Only the last dot counts, and with no dot the index goes at the end. For example,
        // "app.log" becomes "app_%i.log", "a.b.log" becomes "a.b_%i.log", and "app" becomes
        // "app_%i".
        if ( separatePosition == -1 ) {
            separatePosition    = fileName.length( );
        } 
        
        // ファイル名と拡張子を分け、間にNUMBER_SYMBOLの文字を入れる。その後
        // 再度ファイル名を合成する
        String  rotationFile    
            = fileName.substring( 
                  0
                , separatePosition 
                ) 
                + NUMBER_SYMBOL 
                + fileName.substring( separatePosition )
                ;
        
        // 入力ファイル名にディレクトリ情報がある場合は、その情報と
        // ファイル名を連結する
        if ( file.getParent( ) != null )    {
            // Any directory part of path is put back in front, so "sub/app.log" becomes sub, the
            // separator, then "app_%i.log". getFilePath then adds the log folder exactly as it
            // does for the active file.
            rotationFile    = file.getParent( ) 
                              + SJcConst.sjc_PathSeparator 
                              + rotationFile
                              ;
        }
        
        // フルパスに変換後、それを返す
        return getFilePath( rotationFile );
    }
 
    /**
     * ログレベルを設定します。<br>
     * <br>
     * @param   logLevel    設定するログレベル
     */
    private void setLogLevel( int logLevel )  {
        
        // Each setter returns quietly when the logger or the component it needs is missing.
        if ( logger == null ) {
            return;
        }
        
        // 現在設定されている値を取得
        Level   nowLevel    = logger.getLevel( );
        // Comparing ints skips the reset and the trace line when the level is unchanged. A
        // property value of 0 arrives here as Integer.MIN_VALUE and matches ALL.
        int     nowLevelInt = nowLevel.toInt( );
        
        // 現在の設定値と、 新しい値が一致しない場合は
        // 新しい値にロガーのログレベルを設定
        if ( nowLevelInt    != logLevel ) {
            // 最新のログレベルを設定
            Level   level   = Level.toLevel( logLevel, Level.INFO );
            logger.setLevel( level );
            // ログ出力
            logger.trace( "Set new level. " + level  );
        }
    }
    
    /**
     * 現在のログのファイルサイズを設定します。<br>
     * <br>
     * @param   logSize    設定するログファイルサイズ
     */
    private void setLogSize( int logSize )  {
        
        if ( logger == null ) {
            return;
        }

        // The appender is found by the fixed SJCAPPENDER name that initialize gives it.
        RollingFileAppender <ILoggingEvent> appender = 
            ( RollingFileAppender <ILoggingEvent> )
            logger.getAppender( SJCAPPENDER );
        
        if ( appender == null ) {
            return;
        }
        
        // ログサイズがゼロの場合は、AppenderをDetachする。
        if ( logSize == 0 ) {
            // The detached appender is stopped, and the name is removed from loggerNameSet.
            logger.detachAppender( SJCAPPENDER );
            // The appender is detached before it is stopped, so this logger stops handing events
            // to it first.
            appender.stop( );
            // Removing the name lets the next construction for this path build a fresh appender.
            // The logger name equals the set key, since both are the upper-cased path.
            loggerNameSet.remove( logger.getName( ) );
            // ログ出力
            trace( "LoggerUtility"
                , this.getClass( ).getSimpleName( )
                , "setLogSize"
                , "Appender Stop" + logger.getName( )
                );
            return;
        }
        
        SJcSizeTriggeringPolicy   triggeringPolicy
            = ( SJcSizeTriggeringPolicy )appender.getTriggeringPolicy( );
        
        if ( triggeringPolicy == null ) {
            return;
        }
        
        // This is the text that was passed to the trigger's string setter in initialize.
        String maxFileSize  = triggeringPolicy.getMaxFileSize( );
        String size         = String.valueOf( logSize ) + LOG_SIZE_UNIT;
        
        // The stored texts are compared, for example "10MB" against "20MB", so only a real change
        // updates the trigger and writes a trace line.
        if ( maxFileSize.equals( size ) == false ) {
            triggeringPolicy.setMaxFileSize( size  );
            // ログ出力
            trace( "LoggerUtility"
                    , this.getClass( ).getSimpleName( )
                    , "setLogSize"
                    , "Set new size. " + size
                    );
        }
    }
    
    /**
     * サイズベースのトリガポリシ。<br>
     * 設定したサイズ文字列（例 "10MB"）を保持し、取得できるようにします。
     */
    private static class SJcSizeTriggeringPolicy
        extends SizeBasedTriggeringPolicy <ILoggingEvent> {
        
        /** 設定したサイズ文字列 */
        private String maxFileSize = null;
        
        String getMaxFileSize( ) {
            return maxFileSize;
        }
        
        void setMaxFileSize( String maxFileSize ) {
            this.maxFileSize = maxFileSize;
            // The argument is a FileSize, so this call resolves to the inherited setter instead of
            // recursing. The text copy is kept because setLogSize compares sizes as text.
            setMaxFileSize( FileSize.valueOf( maxFileSize ) );
        }
    }
    
    /**
     * ログの世代保持数を設定します。<br>
     * <br>
     * @param   logCount    設定する世代保持数
     */
    private void setLogCount( int logCount )  {
        
        if ( logger == null ) {
            return;
        }
        
        RollingFileAppender < ILoggingEvent > appender = 
            ( RollingFileAppender <ILoggingEvent> )logger.getAppender( 
                                                                SJCAPPENDER 
                                                    );
        
        if ( appender == null ) {
            return ;
        }
        
        // 世代保持数がゼロの場合は、AppenderをDetachする。
        if ( logCount == 0 ) {
            // This performs the same removal as in setLogSize: the appender is detached, stopped,
            // and the path removed from the set.
            logger.detachAppender( SJCAPPENDER );
            appender.stop( );
            loggerNameSet.remove( logger.getName( ) );
            // ログ出力
            trace( "LoggerUtility"
                    , this.getClass( ).getSimpleName( )
                    , "setLogCount"
                    , "Appender Stop" + logger.getName( )
                    );
            return;
        }
        
        FixedWindowRollingPolicy    rollingPolicy
            = ( FixedWindowRollingPolicy )appender.getRollingPolicy( );
        
        if ( rollingPolicy == null ) {
            return;
        }
        
        // The policy is updated only on a change; for example, a count of 5 with a current index
        // of 5 does nothing.
        int maxIndex    = rollingPolicy.getMaxIndex( );
        
        if (maxIndex    != logCount ) {
            rollingPolicy.setMaxIndex( logCount );
            // ログ出力
            trace( "LoggerUtility"
                    , this.getClass( ).getSimpleName( )
                    , "setLogCount"
                    , "Set new max index. " + logCount
                    );
        }
    }
    
    /**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void trace( String function, String item1, String item2, String item3 )
	{            
        
        // Each four-item method checks its level before building any strings, so disabled levels
        // cost no formatting. The int passed on is logback's value for that level.
        if ( logger.isTraceEnabled( )) {
        	putLog( function, item1, item2, item3, 5000 );
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void trace( 	String function,
						String item1,
						String item2,
						String item3,
						Throwable ex )
	{
        if ( logger.isTraceEnabled( )) {
        	// The throwable overloads pass ex on, so its stack trace is appended to item3; a null
        	// ex logs item3 alone.
        	putLog( function, item1, item2, item3, ex, 5000 );
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void debug( String function, String item1, String item2, String item3 ) {
	        
        if ( logger.isDebugEnabled( )) {
        	putLog( function, item1, item2, item3, 10000 );
        }
    }

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void debug( 	String function,
						String item1,
						String item2,
						String item3,
						Throwable ex )
	{
	        
        if ( logger.isDebugEnabled( )) {
        	putLog( function, item1, item2, item3, ex, 10000 );
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void info( String function, String item1, String item2, String item3 ) {
	        
        if ( logger.isInfoEnabled( ) ) {
        	putLog( function, item1, item2, item3, 20000 );
        }
    }

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void info( 	String function,
							String item1,
							String item2,
							String item3,
							Throwable ex )
	{
		
        if ( logger.isInfoEnabled( ) ) {
        	putLog( function, item1, item2, item3, ex, 20000 );
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void warn( String function, String item1, String item2, String item3 ) 	{
        
        if ( logger.isWarnEnabled( ) ) {
       
        	putLog( function, item1, item2, item3, 30000 );
        }
    }

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void warn( 	String function,
						String item1,
						String item2,
						String item3,
						Throwable ex )
	{
		
        if ( logger.isWarnEnabled( ) ) {
        	putLog( function, item1, item2, item3, ex, 30000 );
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void error( String function, String item1, String item2, String item3 ) {
        if ( logger.isErrorEnabled( )) {
        	putLog( function, item1, item2, item3, 40000 );
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void error( 	String function,
						String item1,
						String item2,
						String item3,
						Throwable ex )
	{

        if ( logger.isErrorEnabled( )) {
        	putLog( function, item1, item2, item3, ex, 40000 );
        }
	}
	
	
	
	    /**
	     * Exception、または、その他の各種ログを出力します。<br>
	     * 第3要素に例外のスタックトレースを付加して出力します。<br>
	     * <br>
	     * @param   function    機能名
	     * @param   item1       第1要素
	     * @param   item2       第2要素
	     * @param   item3       第3要素
	     * @param   ex          例外
	     * @param   level       ログレベル
	     */
	@Override
	public void putLog( String function
                    , String item1
                    , String item2
                    , String item3
                    , Throwable ex
                    , int level
                    ) {
	        
	        
	        // Exception内容の編集
	        StringBuffer buf    = new StringBuffer( );
	        
	        // 第3要素の追加
	        buf.append( item3 );
	        
	        // スタックトレースの編集
	        StringWriter    writer  =   null;
	        PrintWriter     pWriter =   null;
	        
	        try {
        
	            if ( ex != null ) {
	                writer = new StringWriter( );
	                pWriter = new PrintWriter( writer );
	                // printStackTrace writes the full trace, including any causes, into the
	                // StringWriter.
	                ex.printStackTrace( pWriter );
	                pWriter.flush( );
	                writer.flush( );
	            
	                // The result is item3, a colon, a line separator, then the trace. For example,
	                // "failed" becomes "failed:" on the first line, with the trace below it.
	                buf.append( LOG_ITEM_SEPARETOR );
	                buf.append( LINE_FEED_CODE );
	                buf.append( writer.toString( ) );
	            }
	        } finally {
	            try {
	            
	                // Any error while closing is printed to standard output and otherwise ignored,
	                // and the built text is still logged.
	                if ( writer != null ) {
	                    writer.close( );
	                }
		
	                if ( pWriter != null ) {
	                    pWriter.close( );
	                }
	            } catch ( Throwable e ) {
	                System.out.println( "Exception occured." );
	            }
	        
	        }
	        
	        // 編集内容のログ出力
	        putLog( function, item1, item2, buf.toString( ), level );
	    
	    }   
	    
	    /**
	     * 各種ログを出力します。<br>
	     * 各要素を括弧で囲んで連結し、出力します。<br>
	     * <br>
	     * @param   function    機能名
	     * @param   item1       第1要素
	     * @param   item2       第2要素
	     * @param   item3       第3要素
	     * @param   level       ログレベル
	     */
	@Override
	public void putLog( String function
                , String item1
                , String item2
                , String item3
                , int level
                ) {
	        
	        StringBuffer    msg = new StringBuffer( );
	        
	        // ログ内容の編集
	        msg.append( SECTION_PAUSE_START ).append( function );
	        // Example: ("LoggerUtility", "SJcLogger", "initialize", "Start.") becomes
	        // "[LoggerUtility][SJcLogger][initialize][Start.]", and a null item appears as "null".
	        msg.append( SECTION_PAUSE_END   );
	        
	        msg.append( SECTION_PAUSE_START ).append( item1 );
	        msg.append( SECTION_PAUSE_END     );

	        msg.append( SECTION_PAUSE_START ).append( item2 );
	        msg.append( SECTION_PAUSE_END   );

	        msg.append( SECTION_PAUSE_START ).append( item3 );
	        msg.append( SECTION_PAUSE_END   );
	        
	        
	        // ログの実処理
	        putLog( msg.toString( ), level );
	        
	    }
	    
	    /**
	     * 各種ログを出力します。<br>
	     * @param   msg     出力するメッセージ
	     * @param   level   ログ出力レベル<br>
	     */
	@Override
	public void putLog( String msg, int level ) {
	        // Dispatch uses logback's level ints, and any other value, for example 25000, is
	        // written at info. The target method checks whether the level is enabled again.
	        if ( level == 5000 ) {
	            trace( msg  );
	        } else if ( level   == 10000 ) {
	            debug( msg  );
	        } else if ( level   == 20000 ) {
	            info( msg   );
	        } else if ( level   == 30000 ) {
	            warn( msg   );
	        } else if ( level   == 40000 ) {
	            error( msg  );
	        } else {
	            // デフォルトinfo
	            info( msg   );
	        }
	    
	        // OutOfMemoryが発生した場合は、ファイルを作成する
	        if ( msg.indexOf( "java.lang.OutOfMemoryError" ) != -1
	             && flagFilePath != null ) {
	            
	            // This includes messages carrying a stack trace from the throwable overloads, but
	            // only on an instance whose initialize set flagFilePath.
	            File    f   = new File( flagFilePath );
	            
	            try {
	            
	                // createNewFile leaves an existing file untouched, and any failure is ignored
	                // so logging carries on.
	                f.createNewFile( );
	            
	            } catch( Exception ee ) {
	                // 何もしない
	            }
	        }
	    }
	    
	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void trace( String msg ) {
        
        if ( logger.isTraceEnabled( )) {
            try {
                // The logged text is "[process][user]" plus msg plus "[used/committed/max]", for
                // example "[proc][System][...][2048KB/4096KB/8192KB]". The layout pattern then
                // adds the time, level and thread in front.
                logger.trace( getUserMsg( ) 
                              + msg 
                              + getMemoryInfo( ) 
                              );
            } catch( NullPointerException ex ) {
                //  システムコンソールにメッセージを表示する。
                System.out.println( NO_SLF4J_LOGGER_MSG );
                //  例外スタックトレースの表示
                ex.printStackTrace( );
            } catch( Throwable ex ) {
                //　例外発生時　スタックトレース表示のみとする。
                ex.printStackTrace( );  
            }
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void debug( String msg ) {
        
        if ( logger.isDebugEnabled( )) {
            try {
                logger.debug( getUserMsg( ) 
                              + msg 
                              + getMemoryInfo( ) 
                              );
            } catch( NullPointerException ex ) {
                //  システムコンソールにメッセージを表示する。
                System.out.println( NO_SLF4J_LOGGER_MSG );
                //  例外スタックトレースの表示
                ex.printStackTrace( );
            } catch( Throwable ex ) {
                //　例外発生時　スタックトレース表示のみとする。
                ex.printStackTrace( );  
            }
        }
	}
	
	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void info( String msg ) {
        
        if ( logger.isInfoEnabled( )) {
            try {
                logger.info( getUserMsg( ) + msg + getMemoryInfo( ));
            } catch( NullPointerException ex ) {
                //  システムコンソールにメッセージを表示する。
                System.out.println( NO_SLF4J_LOGGER_MSG );
                //  例外スタックトレースの表示
                ex.printStackTrace( );
            } catch( Throwable ex ) {
                //　例外発生時　スタックトレース表示のみとする。
                ex.printStackTrace( );  
            }
        }
	}
	
	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void warn( String msg ) {
        
        if ( logger.isWarnEnabled( ) ) {
            try {
                logger.warn( getUserMsg( ) + msg + getMemoryInfo( ));
            } catch( NullPointerException ex ) {
                //  システムコンソールにメッセージを表示する。
                System.out.println( NO_SLF4J_LOGGER_MSG );
                //  例外スタックトレースの表示
                ex.printStackTrace( );
            } catch( Throwable ex ) {
                //　例外発生時　スタックトレース表示のみとする。
                ex.printStackTrace( );  
            }
        }
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void error( String msg ) {
        
        if ( logger.isErrorEnabled( )) {
            try {
                logger.error( getUserMsg( ) + msg + getMemoryInfo( ));
            } catch( NullPointerException ex ) {
                //  システムコンソールにメッセージを表示する。
                System.out.println( NO_SLF4J_LOGGER_MSG );
                //  例外スタックトレースの表示
                ex.printStackTrace( );
            } catch( Throwable ex ) {
                //　例外発生時　スタックトレース表示のみとする。
                ex.printStackTrace( );  
            }
        }
	}
	
	/**
	 * メモリ情報を取得します。<br>
	 * <br>
	 * @return  メモリ情報（例：[20KB/40KB/80KB]）
	 */
	private String getMemoryInfo( ) {
	    
	    // Each figure is bytes divided by 1024 with integer division, so 2,097,152 bytes shows as
	    // 2048KB and any remainder is dropped.
	    StringBuffer    result  = new StringBuffer( );
	    
	    // 現在の使用中メモリ量を取得
	    long    usageMem        = SJcSystemUty.getUsedMemory( )
	                              / CONVERT_BYTE
	                              ;
	    // コミット済みメモリ量
	    long    commitedMem     = SJcSystemUty.getCommittedMemory( )
	                              / CONVERT_BYTE
	                              ;
	    // 最大メモリ量
	    long    maxMem          = SJcSystemUty.getMaxMemory( )
	                              / CONVERT_BYTE
	                              ;
	    // ブラケットを付加する
	    result.append( SECTION_PAUSE_START );
	    // The order is used, committed, then max, separated by slashes inside one pair of
	    // brackets.
	    result.append( usageMem )
	          .append( MEMORY_SIZE_UNIT )
	          .append( MEMORY_SEPARETOR );
	    
	    result.append( commitedMem )
	          .append( MEMORY_SIZE_UNIT )
	          .append( MEMORY_SEPARETOR );   
	    
	     result.append( maxMem )
	           .append( MEMORY_SIZE_UNIT )
	           ;
	    
        result.append( SECTION_PAUSE_END   );        


	    // 結果の返却
	    return result.toString( );
	}
	
	/**
	 * ユーザ情報を取得します。<br>
	 * <br>
	 * @return  ユーザ情報（例：[プロセス情報][ユーザ情報]）
	 */
	private String getUserMsg( ) {
	    
	    // processInfo is shared by all instances, while userInfo belongs to this instance only.
	    StringBuffer    msg = new StringBuffer( );
	    
	    msg.append( SECTION_PAUSE_START );
	    msg.append( processInfo );
	    msg.append( SECTION_PAUSE_END   );
	    
	    msg.append( SECTION_PAUSE_START );
	    msg.append( userInfo );
	    msg.append( SECTION_PAUSE_END   );
	    
	    return msg.toString( );
	}
	
	/**
	 * ログ出力時に使用するユーザ情報を設定します。<br>
	 * すべてのログ出力時に本メソッドに設定した内容をすべてのログ出力時に
	 * 情報として付加します。<br>
	 * <ol>
	 *   <li>引数のユーザ情報がともにnullの場合は、初期情報を再設定</li>
	 *   <li>引数のいずれかが設定されている場合は、その内容をユーザ情報として
	 *       設定</li>
	 * </ol>
	 * <br>
	 * @param   userName    ユーザ名
	 * @param   sessionId   セッションID
	 */
	@Override
	public void setUserInfo( 
	                         String userName
	                       , String sessionId ) {
	    
        // Only when both are null is "System" restored. If just one is null, it appears as text:
        // ("user1", null) gives "user1:null".
        if ( userName   == null && sessionId    == null ) {
            userInfo    = USER_INFO_DEFAULT;
        } else {
            userInfo    = userName + LOG_ITEM_SEPARETOR + sessionId;
        }
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void putLog(String msg, String level) {
		// 未実装
		
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void putlog(String msg, String level) {
		// 未実装
		
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void putlog(String function, String item1, String item2, String item3,
			int level) {
		// 未実装
		
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void putlog(String function, String item1, String item2, String item3,
			Throwable ex, int level) {
		// 未実装
		
	}
}
