package com.zenvolio.ffmpeg;

import android.content.Context;

import com.zenvolio.ffmpeg.exception.BinaryLoadException;
import com.zenvolio.ffmpeg.exception.FFmpegException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the ffmpeg binary on command lines such as those of {@link FFmpegCommandBuilder}.
 * <p>
 * The binary is looked for, in this order, at the path in the system property "ffmpeg.binary",
 * as "ffmpeg" in the app's files directory, and as "ffmpeg" in a folder of the PATH.
 * {@link #execute} runs one command to its end on the calling thread, so callers that chain steps
 * (encode, then concat, then mux) call it from a worker thread; several threads may run commands
 * at once, and {@link #killRunningProcesses} ends them all.
 */
public class FFmpegExecutor {

    private static FFmpegExecutor instance;

    private final Context context;
    private String binaryPath;
    private final Set<Process> runningProcesses = new HashSet<Process>();

    private FFmpegExecutor(Context context) {
        this.context = context;
    }

    public static synchronized FFmpegExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpegExecutor(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Finds the binary and checks that it runs ("ffmpeg -version"). Throws when there is no binary
     * to try; reports onFailure when the binary is there but does not run.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws BinaryLoadException {
        String path = findBinary();
        if (path == null) {
            throw new BinaryLoadException("ffmpeg binary not found");
        }
        handler.onStart();
        boolean ok = false;
        try {
            Process process = new ProcessBuilder(path, "-version").redirectErrorStream(true).start();
            process.getOutputStream().close();
            readAll(process, null);
            ok = process.waitFor() == 0;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (ok) {
            synchronized (this) {
                binaryPath = path;
            }
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        handler.onFinish();
    }

    public synchronized boolean isBinaryLoaded() {
        return binaryPath != null;
    }

    /**
     * Runs one command line (the arguments after the program name; double quotes group an argument
     * that holds spaces) and returns when the process has ended and the callback has been told.
     */
    public void execute(String cmd, ExecuteCallback callback) throws FFmpegException {
        String path;
        synchronized (this) {
            path = binaryPath;
        }
        if (path == null) {
            throw new FFmpegException("ffmpeg binary not loaded");
        }
        List<String> args = splitCommand(cmd);
        if (args.isEmpty()) {
            throw new FFmpegException("empty ffmpeg command");
        }
        args.add(0, path);
        Process process;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new FFmpegException("cannot start ffmpeg", e);
        }
        synchronized (runningProcesses) {
            runningProcesses.add(process);
        }
        if (callback == null) {
            callback = new ExecuteCallback();
        }
        callback.onStart();
        String output = "";
        int exitCode = -1;
        try {
            process.getOutputStream().close();
            output = readAll(process, callback);
            exitCode = process.waitFor();
        } catch (IOException e) {
            output = output + e;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
        } finally {
            synchronized (runningProcesses) {
                runningProcesses.remove(process);
            }
        }
        if (exitCode == 0) {
            callback.onSuccess(output);
        } else {
            callback.onFailure(output);
        }
        callback.onFinish();
    }

    /**
     * Starts one command as a streaming process (say, an encoder that reads pipe:0 and writes
     * pipe:1) and returns it: the caller writes its standard input and reads its standard output.
     * Its messages go nowhere, so the command should keep them quiet ("-loglevel quiet").
     */
    public Process start(String cmd) throws FFmpegException {
        String path;
        synchronized (this) {
            path = binaryPath;
        }
        if (path == null) {
            throw new FFmpegException("ffmpeg binary not loaded");
        }
        List<String> args = splitCommand(cmd);
        args.add(0, path);
        try {
            return new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.to(new File("/dev/null"))).start();
        } catch (IOException e) {
            throw new FFmpegException("cannot start ffmpeg", e);
        }
    }

    public boolean isFFmpegCommandRunning() {
        synchronized (runningProcesses) {
            return !runningProcesses.isEmpty();
        }
    }

    /**
     * Ends every command still running; their callers see onFailure.
     */
    public void killRunningProcesses() {
        synchronized (runningProcesses) {
            for (Process process : runningProcesses) {
                process.destroy();
            }
        }
    }

    private String findBinary() {
        String property = System.getProperty("ffmpeg.binary");
        if (property != null && new File(property).canExecute()) {
            return property;
        }
        if (context != null && context.getFilesDir() != null) {
            File file = new File(context.getFilesDir(), "ffmpeg");
            if (file.canExecute()) {
                return file.getAbsolutePath();
            }
        }
        String pathEnv = System.getenv("PATH");
        if (pathEnv != null) {
            for (String dir : pathEnv.split(File.pathSeparator)) {
                File file = new File(dir, "ffmpeg");
                if (file.isFile() && file.canExecute()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    private static String readAll(Process process, ExecuteCallback callback) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
                if (callback != null) {
                    callback.onProgress(line);
                }
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }

    /**
     * Splits at spaces outside double quotes; the quotes themselves are dropped.
     */
    static List<String> splitCommand(String cmd) {
        List<String> args = new ArrayList<String>();
        if (cmd == null) {
            return args;
        }
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean hasToken = false;
        for (int i = 0; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                hasToken = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (hasToken) {
                    args.add(current.toString());
                    current.setLength(0);
                    hasToken = false;
                }
            } else {
                current.append(c);
                hasToken = true;
            }
        }
        if (hasToken) {
            args.add(current.toString());
        }
        return args;
    }
}
