/*
 * Decodes the audio stream of one file through FFmpeg's JavaCPP bindings into interleaved 16-bit
 * PCM, mono for mono sources and stereo for all others. Calls go in order: initDecoder,
 * setDataSource, initPacket, then repeated getDecodedShortBuffer with seekTo or flushBuffer
 * between them, and finally freePacket and codecClose. The native format context, codec context,
 * resampler, packet and frame live in fields shared by these methods. Duration, file size and
 * position are kept as plain numbers, so their getters make no native calls.
 */
package com.maven.Decoder;

import android.media.AudioFormat;

import org.bytedeco.ffmpeg.avcodec.AVCodec;
import org.bytedeco.ffmpeg.avcodec.AVCodecContext;
import org.bytedeco.ffmpeg.avcodec.AVPacket;
import org.bytedeco.ffmpeg.avformat.AVFormatContext;
import org.bytedeco.ffmpeg.avformat.AVStream;
import org.bytedeco.ffmpeg.avutil.AVChannelLayout;
import org.bytedeco.ffmpeg.avutil.AVFrame;
import org.bytedeco.ffmpeg.swresample.SwrContext;
import org.bytedeco.javacpp.PointerPointer;
import org.bytedeco.javacpp.ShortPointer;

import static org.bytedeco.ffmpeg.global.avcodec.*;
import static org.bytedeco.ffmpeg.global.avformat.*;
import static org.bytedeco.ffmpeg.global.avutil.*;
import static org.bytedeco.ffmpeg.global.swresample.*;

/**
 * Decodes one track to interleaved signed 16-bit PCM through FFmpeg. A new instance serves each track.
 */
public class Decoder {
    /**
     * Compared with the results of avcodec_receive_frame and avcodec_send_packet to tell the "more
     * input needed" case from real errors.
     */
    private static final int EAGAIN = -11;

    private AVFormatContext format;
    private AVCodecContext codecContext;
    private SwrContext resampler;
    private AVPacket packet;
    private AVFrame frame;
    private AVStream stream;
    private int streamIndex = -1;
    private String codecName = "";
    private int frequency;
    private int channels;
    /**
     * 1 for a mono source and 2 for every other layout; the resampler mixes wider layouts down to
     * stereo.
     */
    private int outChannels;
    private int durationMs;
    private int positionSec;
    private long fileSize;
    /**
     * Set once av_read_frame fails and the decoder starts draining; seekTo clears it so reading
     * resumes.
     */
    private boolean endOfInput;
    private ShortPointer outBuffer;
    private PointerPointer outPlanes;

    public int initDecoder() {
        try {
            av_log_set_level(AV_LOG_ERROR);
        } catch (Throwable e) {
            // Any Throwable, such as a failure to load the native libraries, becomes -1 instead of
            // propagating.
            return -1;
        }
        return 0;
    }

    /**
     * Opens the file, picks its audio stream and opens the decoder; negative on failure.
     */
    public int setDataSource(String path) {
        format = new AVFormatContext(null);
        int ret = avformat_open_input(format, path, null, null);
        if (ret < 0) {
            format = null;
            return ret;
        }
        // Probes packets to fill in stream parameters before the audio stream is chosen.
        if ((ret = avformat_find_stream_info(format, (PointerPointer) null)) < 0) {
            return ret;
        }
        streamIndex = av_find_best_stream(format, AVMEDIA_TYPE_AUDIO, -1, -1, (AVCodec) null, 0);
        if (streamIndex < 0) {
            return streamIndex;
        }
        stream = format.streams(streamIndex);
        int codecId = stream.codecpar().codec_id();
        codecName = avcodec_get_name(codecId).getString();
        AVCodec codec = avcodec_find_decoder(codecId);
        if (codec == null) {
            return -1;
        }
        codecContext = avcodec_alloc_context3(codec);
        avcodec_parameters_to_context(codecContext, stream.codecpar());
        if ((ret = avcodec_open2(codecContext, codec, (PointerPointer) null)) < 0) {
            return ret;
        }
        frequency = codecContext.sample_rate();
        channels = codecContext.ch_layout().nb_channels();
        outChannels = channels == 1 ? 1 : 2;
        AVChannelLayout outLayout = new AVChannelLayout();
        av_channel_layout_default(outLayout, outChannels);
        resampler = new SwrContext(null);
        // Rates match on both sides, so swr only converts to packed S16 and remaps channels.
        ret = swr_alloc_set_opts2(resampler, outLayout, AV_SAMPLE_FMT_S16, frequency, codecContext.ch_layout(),
                codecContext.sample_fmt(), frequency, 0, null);
        if (ret < 0 || (ret = swr_init(resampler)) < 0) {
            return ret;
        }
        long duration = format.duration();
        // Container duration is in microseconds; when it is missing, the stream's duration is
        // converted from its time base: 441000 ticks at 1/44100 gives 10000000 µs, so durationMs
        // is 10000.
        if (duration == AV_NOPTS_VALUE && stream.duration() != AV_NOPTS_VALUE) {
            duration = (long) (stream.duration() * av_q2d(stream.time_base()) * 1000000);
        }
        durationMs = duration == AV_NOPTS_VALUE ? 0 : (int) (duration / 1000);
        fileSize = format.pb() == null ? 0 : avio_size(format.pb());
        return 0;
    }

    public String getCodecName() {
        return codecName;
    }

    /**
     * Must run before decoding, which hands packet and frame to FFmpeg.
     */
    public void initPacket() {
        packet = av_packet_alloc();
        frame = av_frame_alloc();
    }

    public int getFrequency() {
        return frequency;
    }

    public int getChannels() {
        return channels;
    }

    /**
     * Same rule as outChannels, so the output config matches the PCM: a 6-channel source plays as
     * stereo.
     */
    public int getChannelConfig(int channelCount) {
        return channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    /**
     * Decodes the next frame into pcm (at most capacity shorts) and returns the number of bytes
     * written: -2 at the end of the stream, -10 on a fatal decoder error, -1 for a packet to skip.
     */
    public int getDecodedShortBuffer(short[] pcm, int capacity) {
        if (!isOpen()) {
            return -2;
        }
        // A frame already in the decoder is taken before another packet is read, so a packet that
        // yields several frames returns them over several calls.
        while (true) {
            int ret = avcodec_receive_frame(codecContext, frame);
            if (ret == 0) {
                return convertFrame(pcm, capacity);
            }
            if (ret == AVERROR_EOF) {
                return -2;
            }
            if (ret != EAGAIN) {
                return -10;
            }
            if (endOfInput) {
                return -2;
            }
            ret = av_read_frame(format, packet);
            if (ret < 0) {
                // No more packets: drain the frames the decoder still holds.
                endOfInput = true;
                // The null packet starts draining; the remaining frames then come out, followed by
                // AVERROR_EOF.
                avcodec_send_packet(codecContext, null);
                continue;
            }
            if (packet.stream_index() != streamIndex) {
                av_packet_unref(packet);
                continue;
            }
            ret = avcodec_send_packet(codecContext, packet);
            av_packet_unref(packet);
            if (ret < 0 && ret != EAGAIN) {
                // A rejected packet ends this call with -1; the next call reads on.
                return -1;
            }
        }
    }

    private int convertFrame(short[] pcm, int capacity) {
        // Grown only; a smaller capacity reuses the larger buffer.
        if (outBuffer == null || outBuffer.capacity() < capacity) {
            outBuffer = new ShortPointer(capacity);
            outPlanes = new PointerPointer<>(1).put(0, outBuffer);
        }
        long pts = frame.best_effort_timestamp();
        if (pts != AV_NOPTS_VALUE) {
            long start = stream.start_time() == AV_NOPTS_VALUE ? 0 : stream.start_time();
            // Whole seconds from the stream start: pts 132300 at time base 1/44100 with start 0
            // gives 3.
            positionSec = (int) ((pts - start) * av_q2d(stream.time_base()));
        }
        // The limit counts samples per channel, e.g. capacity 8192 in stereo allows 4096; input
        // beyond it stays in the resampler for the next call.
        int samples = swr_convert(resampler, outPlanes, capacity / outChannels, frame.extended_data(),
                frame.nb_samples());
        av_frame_unref(frame);
        if (samples < 0) {
            return -1;
        }
        int count = samples * outChannels;
        outBuffer.position(0).get(pcm, 0, count);
        // Bytes, not shorts: 1152 stereo samples are 2304 shorts, or 4608 bytes.
        return count * 2;
    }

    /** Position of the last decoded frame in whole seconds. */
    public int getCurrentPosition() {
        return positionSec;
    }

    /** Duration of the track in milliseconds. */
    public int getDuration() {
        return durationMs;
    }

    /** Seeks to the given time in microseconds. */
    public int seekTo(long us) {
        if (!isOpen()) {
            return -1;
        }
        long start = format.start_time() == AV_NOPTS_VALUE ? 0 : format.start_time();
        // With stream index -1 the target is in microseconds, offset by the file's start time; the
        // backward flag lands on a keyframe at or before it.
        int ret = av_seek_frame(format, -1, us + start, AVSEEK_FLAG_BACKWARD);
        // Drops decoder state from before the seek, even when the seek failed.
        avcodec_flush_buffers(codecContext);
        endOfInput = false;
        if (ret >= 0) {
            // Taken from the request, e.g. 95500000 gives 95, until the next decoded frame sets
            // it.
            positionSec = (int) (us / 1000000);
        }
        return ret;
    }

    public void freePacket() {
        av_packet_free(packet);
        av_frame_free(frame);
    }

    public void flushBuffer() {
        if (isOpen()) {
            avcodec_flush_buffers(codecContext);
        }
    }

    /** False before a successful setDataSource and after codecClose. */
    private boolean isOpen() {
        return codecContext != null && !codecContext.isNull();
    }

    public void codecClose() {
        avcodec_free_context(codecContext);
        swr_free(resampler);
        avformat_close_input(format);
    }

    /** FFmpeg no longer exposes the size of a codec's private data. */
    public int getPrivDataSize() {
        return 0;
    }

    public int getFrameSize() {
        return codecContext.frame_size();
    }

    public int getFrameNumber() {
        return (int) codecContext.frame_num();
    }

    public int getDelay() {
        return codecContext.delay();
    }

    public long getFileSize() {
        return fileSize;
    }

    /** Formats milliseconds as m:ss. */
    public static String formatTime(int ms) {
        // 125000 gives 2:05; minutes are not split into hours, so 3725000 gives 62:05.
        int seconds = ms / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
