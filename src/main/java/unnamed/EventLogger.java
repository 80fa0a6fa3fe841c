/*
 * Defines a two-method logging contract with three backends: console output, java.util.logging,
 * and an Android logger chosen by LoggerFactory. create picks the Android logger only when
 * AndroidLogger reports it is usable and a main Looper can be obtained; otherwise it falls back to
 * ConsoleLogger.
 */
package unnamed;

import android.os.Looper;

import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public interface EventLogger {
   void log(Level level, String message, Throwable throwable);

   void logMessage(Level level, String message);

   public static class ConsoleLogger implements EventLogger {
      @Override
      public void log(Level level, String message, Throwable throwable) {
         // Prints a line such as "[INFO] started" followed by the stack trace; throwable must be
         // non-null because printStackTrace is called on it.
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         builder.append("[");
         builder.append(level);
         builder.append("] ");
         builder.append(message);
         out.println(builder.toString());
         throwable.printStackTrace(System.out);
      }

      @Override
      public void logMessage(Level level, String message) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         builder.append("[");
         builder.append(level);
         builder.append("] ");
         builder.append(message);
         out.println(builder.toString());
      }
   }

   public static class JavaUtilLogger implements EventLogger {
      public final Logger logger;

      public JavaUtilLogger(String name) {
         // Logger.getLogger returns the same logger for equal names, so instances built with one
         // name share its handlers and level.
         this.logger = Logger.getLogger(name);
      }

      @Override
      public void log(Level level, String message, Throwable throwable) {
         this.logger.log(level, message, throwable);
      }

      @Override
      public void logMessage(Level level, String message) {
         this.logger.log(level, message);
      }
   }

   public static class LoggerFactory {
      public static EventLogger create() {
         boolean useAndroidLog;
         if (AndroidLogger.isAndroidLogAvailable() && mainLooperOrNull() != null) {
            useAndroidLog = true;
         } else {
            useAndroidLog = false;
         }

         return useAndroidLog ? new AndroidLogger("EventBus") : new EventLogger.ConsoleLogger();
      }

      /**
       * Outside Android, Looper.getMainLooper may throw a RuntimeException; catching it turns that
       * into null so create falls back to the console.
       */
      public static Object mainLooperOrNull() {
         try {
            Looper looper = Looper.getMainLooper();
            return looper;
         } catch (RuntimeException exception) {
            return null;
         }
      }
   }
}
