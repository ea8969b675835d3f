/*
 * Runs external commands as child processes when the plugin starts, and stops them when it
 * finishes. initialize runs a one-shot registration batch, deletes a fixed list of directories,
 * starts the dump script every 60 s, then runs a one-shot init batch. Each command is owned by a
 * PersistentKicker, which runs a KickThread. On each round the KickThread checks whether the
 * previous process has exited and logs its output if the exit code was nonzero. It then launches a
 * new process only when none is running, and waits out the period in 100 ms steps. finish() stops
 * the kicker and initkicker jobs.
 */
package lanvivan.sn2.sn2com.execbat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJsncExecbat implements SJbasePluginInterface {
    private final String LOG_FUNCTION = "ExecBat";
    private final String LOG_TITLE    = this.getClass().getSimpleName(); 

    /**
     * Command that the dump kicker launches every Dmp_ExecPeriod milliseconds.
     */
    static final String Dmp_ExecPath = "c:\\perl\\bin\\perl.exe C:\\DKC200\\san\\cgi-bin\\Utility\\HLink.pl";
    /**
     * 1000*60 = 60000 ms.
     */
    static final long Dmp_ExecPeriod = 1000*60; // 60s
    
    static final String Init_ExecPath = "c:\\DKC200\\mp\\pc\\registSvpUpgrader2.bat";
    static final String InitPerlBat_ExecPath = "C:\\DKC200\\mp\\pc\\initialize_pl.bat";

    /**
     * Protected so that a subclass can put its own periodic job here; finish() stops whatever job
     * this field holds.
     */
    protected PersistentKicker kicker;
    SJcLoggerInterface logger = SJcLogUty.getLogger("SN_System.log");
    /**
     * Holds a one-shot job, started with period -1.
     */
    PersistentKicker initkicker;

    @Override
    public void finish() {
        logger.info(LOG_FUNCTION, LOG_TITLE, "Finish", "start");
        try {
            // stop() ends the thread's loop, destroys any running process and waits for the thread
            // to finish.
            if(kicker != null) {kicker.stop();}
            if(initkicker != null) {initkicker.stop();}
        } catch (Exception ex) {
            logger.error(LOG_FUNCTION, LOG_TITLE, "Finish", "Error", ex);
        }
        logger.info(LOG_FUNCTION, LOG_TITLE, "Finish", "end");
    }

    /**
     * Directories that initialize deletes, with their contents, each time it runs.
     */
    private static String[] DeleteList = new String[] {
        "C:\\DKC200\\diff\\account\\",
        "C:\\DKC200\\diff\\extAuth\\",
        "C:\\DKC200\\diff\\system\\",
        "C:\\DKC200\\diff\\userdata\\",
        "C:\\DKC200\\diff\\ExtAppLink\\",
        "C:\\DKC200\\diff\\xml\\",
        "C:\\DKC200\\diff\\kms\\",
        "C:\\DKC200\\diff\\passrule\\"
    };
    
    @Override
    public void initialize(int status) {
        logger.info(LOG_FUNCTION, LOG_TITLE, "initialize", "start");
        //resister SvpUpgrader
        try {
            // A period of -1 makes the KickThread launch the batch once and leave its loop without
            // waiting.
            initkicker = new PersistentKicker(Init_ExecPath, -1);
            initkicker.start();
        } catch ( Throwable ex ) {
            logger.error(LOG_FUNCTION, LOG_TITLE, "initialize", "ErrorExec:" + Init_ExecPath, ex);
        }

        //registChangeSet Delete
        for (int i=0; i<DeleteList.length; i++) {
            // Each path is handled on its own; an exception on one path is discarded, and the
            // remaining paths are still processed.
            try {
                String path = DeleteList[i];
                File file = new File(path);
                delete(file);
            }
            catch (Exception ex) {
                
            }
        }
        
        //Dump Batch
        String execPath = Dmp_ExecPath;
        long execPeriod = Dmp_ExecPeriod;
        try {
            kicker = new PersistentKicker(execPath, execPeriod);
            kicker.start();
        } catch ( Exception ex ) {
            logger.error(LOG_FUNCTION, LOG_TITLE, "initialize", "ErrorExec:" + execPath + " Period:" + execPeriod, ex);
        }
        
        //perlBat
        try {
            initkicker = new PersistentKicker(InitPerlBat_ExecPath, -1);
            initkicker.start();
        } catch ( Throwable ex ) {
            logger.error(LOG_FUNCTION, LOG_TITLE, "initialize", "ErrorExec:" + InitPerlBat_ExecPath, ex);
        }
        
        logger.info(LOG_FUNCTION, LOG_TITLE, "initialize", "end");
    }
    
    
    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isEnable() {
        return true;
    }
    
    /**
     * Gives a command and its period to one KickThread, which it creates on start() and ends on
     * stop().
     */
    public class PersistentKicker {
        private String execPath;
        private long period;
        private KickThread thread = null;

        protected PersistentKicker(String execPath, long period) {
            this.execPath = execPath;
            this.period = period;
        }

        public void start() {
            logger.debug(LOG_FUNCTION, LOG_TITLE, "ThreadStart", "start Exec:" + execPath + " Period:" + period);
            // A new thread is created only if there is none or the previous one has finished, so
            // calling start() while a thread is running only logs.
            if (thread == null || !thread.isAlive()) {
                thread = new KickThread(execPath, period);
                thread.start();
                logger.info(LOG_FUNCTION, LOG_TITLE, "ThreadStart", "RealStart Exec:" + execPath + " Period:" + period);
            }
            logger.debug(LOG_FUNCTION, LOG_TITLE, "ThreadStart", "end Exec:" + execPath + " Period:" + period);
        }

        public void stop() {
            logger.info(LOG_FUNCTION, LOG_TITLE, "ThreadEnd", "start Exec:" + execPath + " Period:" + period);
            if (thread != null) {
                thread.end();
                try {
                    thread.join();
                } catch (InterruptedException e) {logger.warn(LOG_FUNCTION, LOG_TITLE, "ThreadEnd", "Interrupted Exec:" + execPath + " Period:" + period);}
                // Clearing the reference lets a later start() create a fresh thread.
                thread = null;
            }
            logger.info(LOG_FUNCTION, LOG_TITLE, "ThreadEnd", "end Exec:" + execPath + " Period:" + period);
        }
    }
    
    class KickThread extends Thread {
        private String execPath;
        private long period;
        /**
         * Cleared by end(); the loop checks it before each round and after every 100 ms sleep.
         */
        private boolean endFlag = true;
        Process process = null;
        private StringBuffer echoBuf = null;
        private StringBuffer errorBuf = null;
        private Thread echoThread = null;
        private Thread errorThread = null;
        
        public KickThread(String execPath, long period) {
            this.execPath = execPath;
            this.period = period;
        }

        /**
         * Reads the stream to its end, one byte at a time, and casts each byte to a char, so
         * multibyte output ends up as one char per byte. A null stream gives an empty string. The
         * stream is closed afterwards.
         */
        public String getString(InputStream stream) {
            StringBuffer result = new StringBuffer();
            BufferedInputStream in =null;
            if (stream != null) {
                try {
                    in = new BufferedInputStream(stream);
                    int c = -1;
                    while ((c = in.read()) != -1) {
                        result.append((char) c);
                    }
                } catch (Exception ex) {
                    logger.error(LOG_FUNCTION, LOG_TITLE, "BatStart", "StreamReadError Exec:" + execPath + " Period:" + period);
                } finally {
                     try {
                        if(in != null) {in.close();}
                    } catch (Exception ex) {
                        logger.error(LOG_FUNCTION, LOG_TITLE, "BatStart", "StreamCloseError Exec:" + execPath + " Period:" + period);
                    }
                }
            }
            return result.toString();
        }

        /**
         * Reads the stream on its own thread so that the child process cannot block on a full
         * stdout or stderr pipe. The thread is a daemon, so it does not keep the JVM alive.
         */
        private Thread drain(final InputStream stream, final StringBuffer sink) {
            Thread t = new Thread() {
                @Override
                public void run() {
                    sink.append(getString(stream));
                }
            };
            t.setDaemon(true);
            t.start();
            return t;
        }
        
        @Override
        public void run() {
            while (endFlag) {
                logger.debug(LOG_FUNCTION, LOG_TITLE, "BatStart", "start Exec:" + execPath + " Period:" + period);
                try {
                    if (process != null) {
                        //process check
                        int endValue = process.exitValue();
                        // Waits for both drain threads so that the buffers hold all of the output
                        // before they are read.
                        echoThread.join();
                        errorThread.join();
                        if (endValue != 0) {
                            // Output is logged only for a nonzero exit code. A clean exit is
                            // discarded without being logged.
                            String echo =  echoBuf.toString();
                            String error = errorBuf.toString();
                            logger.error(LOG_FUNCTION, LOG_TITLE, "BatStart", 
                                    "start Exec:" + execPath + " Period:" + period + " Return:" + endValue + "\n"
                                    + "OutPut:" + "\n" + echo+ "\n"
                                    + "Error:" + "\n" + error);
                        }
                        // Releases the finished process and sets the field to null, so the launch
                        // step below starts the next run.
                        process.getErrorStream().close();
                        process.getInputStream().close();
                        process.getOutputStream().close();
                        process.destroy();
                        process = null;
                    }
                } catch ( IllegalThreadStateException ex ) {
                    // alive return exe
                    logger.info(LOG_FUNCTION, LOG_TITLE, "BatStart", "AlreadyAlive Exec:" + execPath + " Period:" + period);
                } catch ( Exception ex ) {
                    logger.error(LOG_FUNCTION, LOG_TITLE, "BatStart", "Error Exec:" + execPath + " Period:" + period, ex);
                }
                try {
                    // True on the first round and after a finished process has been cleared. In
                    // both cases a fresh process is launched with new output buffers.
                    if (process == null) {
                        Runtime runtime = Runtime.getRuntime();
                        process = runtime.exec(execPath);
                        echoBuf = new StringBuffer();
                        errorBuf = new StringBuffer();
                        echoThread = drain(process.getInputStream(), echoBuf);
                        errorThread = drain(process.getErrorStream(), errorBuf);
                    }
                } catch(IOException e) {
                    logger.error(LOG_FUNCTION, LOG_TITLE, "BatStart", "ExecError Exec:" + execPath + " Period:" + period, e);
                } catch(Throwable th) {
                    logger.error(LOG_FUNCTION, LOG_TITLE, "BatStart", "ExecError Exec:" + execPath + " Period:" + period, th);
                }
                logger.debug(LOG_FUNCTION, LOG_TITLE, "BatStart", "end Exec:" + execPath + " Period:" + period);
                // 間隔に負の数が指定されていたら繰り返さない
                if ( period < 0 ) {
                    break;
                }
                // Sleeping in 100 ms steps lets end() take effect within about 100 ms. For
                // example, a period of 60000 ms takes 600 steps. An interrupted sleep does not add
                // to the sum, so an interrupt lengthens the wait.
                int sumMiliSec = 0;
                while (true) {
                    if (!endFlag) {
                        break;
                    }
                    int sleepUnit = 100;
                    try {
                        Thread.sleep(sleepUnit);
                        sumMiliSec += sleepUnit;
                    } catch (InterruptedException e) {
                        logger.debug(LOG_FUNCTION, LOG_TITLE, "BatStart", "Timer Interrupted Exec:" + execPath + " Period:" + period, e);
                    }
                    if (sumMiliSec < period) {
                        continue;
                    } else {
                        break;
                    }
                }
            }
        }
        
        /**
         * Stops the loop and destroys the current process; run() then leaves its loop after the
         * current step or sleep step.
         */
        public void end() {
            logger.debug(LOG_FUNCTION, LOG_TITLE, "BatEnd", "start Exec:" + execPath + " Period:" + period);
            endFlag = false;
            if (process != null) {
                logger.info(LOG_FUNCTION, LOG_TITLE, "BatEnd", "ForceEndProcess Exec:" + execPath + " Period:" + period);
                process.destroy();
            }
            logger.debug(LOG_FUNCTION, LOG_TITLE, "BatEnd", "start Exec:" + execPath + " Period:" + period);
        }
    }
    
    /**
     * Deletes depth first: the contents of a directory are removed before the directory itself. A
     * path that does not exist is ignored, and failed deletions are not reported.
     */
    private void delete(File f) {
        if(!f.exists()) {
            return;
        }
        if(f.isFile()) {
            f.delete();
        }
        if(f.isDirectory()) {
             File[] files = f.listFiles();
             for(int i=0; i<files.length; i++) {
                 delete(files[i]);
             }
             f.delete();
        }
    }
}
