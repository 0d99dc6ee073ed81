/*
 * Polls every 500 ms on one background thread for this app being listed as not responding, and
 * saves a crash report holding the main thread's stack. start schedules checkAnr, which gets the
 * ActivityManager through the FacebookSdk application context and passes it to reportErrorStates.
 * Each entry point returns early when ExceptionGuard has disabled this class. lastReportedStack is
 * the only state kept between polls.
 */
package app.anr

import app.instrument.CrashReporter
import app.instrument.ThreadUtils
import app.guard.ExceptionGuard
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

//ANR相关操作
object AnrMonitor {
    private val myUid = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Stack of the last saved report, so one ongoing hang seen on many polls is saved only once.
     */
    private var lastReportedStack = ""

    private val checkRunnable = Runnable {
        checkAnr()
    }

    @JvmStatic
    private fun checkAnr() {
        if (ExceptionGuard.isDisabled(AnrMonitor::class.java)) {
            return
        }
        // Ordinary Exceptions are dropped silently here; only other Throwables, such as Errors,
        // reach ExceptionGuard.
        try {
            //开始检测
            val context: Context = FacebookSdk.getApplicationContext()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportErrorStates(am)
        } catch (ignored: Exception) {

        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (ExceptionGuard.isDisabled(AnrMonitor::class.java)) {
            return
        }
        // With a fixed delay, each check starts 500 ms after the previous one ends, so slow checks
        // never overlap.
        try {
            //检查ANR间隔500ms
            scheduler.scheduleWithFixedDelay(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun reportErrorStates(am: ActivityManager?) {
        if (ExceptionGuard.isDisabled(AnrMonitor::class.java)) {
            return
        }
        try {
            if (am == null) {
                return
            }

            // ActivityManager returns null when no process is in an error state, which ends the
            // check.
            val processes = am.processesInErrorState ?: return
            for (proc in processes) {
                // Only hangs of processes under this app's uid count; crashed processes are
                // ignored.
                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && proc.uid == myUid) {
                    // The report uses the live main-thread stack, while the system entry supplies
                    // only the short message.
                    val mainThread = Looper.getMainLooper().thread
                    val stack = ThreadUtils.getStackTrace(mainThread)

                    //需要跟上一次记录的堆栈进行对比。否则无法区分是否是新出现的一次ANR
                    if (stack != lastReportedStack && ThreadUtils.isReportableThread(mainThread)) {
                        lastReportedStack = stack
                        CrashReporter.Builder.create(proc.shortMsg, stack).save()
                    }
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrMonitor::class.java)
        }
    }
}
