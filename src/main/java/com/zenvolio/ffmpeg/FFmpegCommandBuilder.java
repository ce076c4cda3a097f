package com.zenvolio.ffmpeg;

import java.util.Locale;

/**
 * Builds the ffmpeg command lines (arguments after the program name) that the video recorders run
 * through {@link FFmpegExecutor}. Paths that hold spaces are put in double quotes.
 * <ul>
 * <li>encode: raw I420 frames to a baseline H.264 elementary stream (no B-frames, so the stream
 * can later be muxed with generated timestamps);</li>
 * <li>concat: H.264 streams joined into one MP4 at a given frame rate;</li>
 * <li>mux: the streams of two files copied into one MP4;</li>
 * <li>segment: an H.264 stream and an AAC (ADTS) file copied into one MPEG-TS segment.</li>
 * </ul>
 */
public class FFmpegCommandBuilder {

    /**
     * @param input     raw I420 frames, width x height each
     * @param output    H.264 elementary stream to write
     * @param filter    further video filter, or null
     * @param width     frame width
     * @param height    frame height
     * @param mirror    flip each frame horizontally (front camera)
     * @param crf       x264 constant rate factor (quality; lower is better)
     * @param fastPreset use x264's fastest preset, for slow devices
     */
    public static String buildEncodeCommand(String input, String output, String filter, int width, int height,
                                            boolean mirror, int crf, boolean fastPreset) {
        StringBuilder sb = new StringBuilder("-y -nostdin -hide_banner -loglevel error");
        sb.append(" -f rawvideo -pix_fmt yuv420p -s ").append(width).append('x').append(height);
        sb.append(" -i ").append(quote(input));
        String vf = mirror ? "hflip" : null;
        if (filter != null && filter.length() > 0) {
            vf = vf == null ? filter : vf + "," + filter;
        }
        if (vf != null) {
            sb.append(" -vf ").append(quote(vf));
        }
        sb.append(" -c:v libx264 -profile:v baseline -pix_fmt yuv420p");
        sb.append(" -preset ").append(fastPreset ? "ultrafast" : "veryfast");
        sb.append(" -crf ").append(crf);
        sb.append(" -an -f h264 ").append(quote(output));
        return sb.toString();
    }

    /**
     * @param inputs    H.264 elementary streams, joined in this order
     * @param frameRate frames per second of the joined video
     * @param output    MP4 file to write
     */
    public static String buildConcatCommand(String[] inputs, double frameRate, String output) {
        StringBuilder list = new StringBuilder("concat:");
        for (int i = 0; i < inputs.length; i++) {
            if (i > 0) {
                list.append('|');
            }
            list.append(inputs[i]);
        }
        return "-y -nostdin -hide_banner -loglevel error -fflags +genpts -f h264 -r " + rate(frameRate)
                + " -i " + quote(list.toString()) + " -c:v copy -movflags +faststart -f mp4 " + quote(output);
    }

    /**
     * Copies every stream of both inputs (one holds the video, the other the sound) into output.
     */
    public static String buildMuxCommand(String input1, String input2, String output) {
        return "-y -nostdin -hide_banner -loglevel error -i " + quote(input1) + " -i " + quote(input2)
                + " -map 0 -map 1 -c copy -movflags +faststart -f mp4 " + quote(output);
    }

    /**
     * @param video     H.264 elementary stream of the segment
     * @param audio     AAC (ADTS) sound of the segment
     * @param frameRate frames per second of the video
     * @param output    MPEG-TS segment to write
     */
    public static String buildSegmentCommand(String video, String audio, double frameRate, String output) {
        return "-y -nostdin -hide_banner -loglevel error -fflags +genpts -f h264 -r " + rate(frameRate)
                + " -i " + quote(video) + " -i " + quote(audio)
                + " -map 0:v -map 1:a -c copy -f mpegts " + quote(output);
    }

    private static String rate(double frameRate) {
        return String.format(Locale.US, "%.3f", frameRate);
    }

    private static String quote(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) {
                return "\"" + s + "\"";
            }
        }
        return s;
    }
}
