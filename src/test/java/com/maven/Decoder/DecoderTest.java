/*
 * Exercises the Decoder class on bundled samples and on bad input. open() must run initDecoder,
 * setDataSource and initPacket in that order before decoding. decodeAll then pulls PCM until the
 * -2 end code arrives. The main test checks the stream facts, the decoded length before and after
 * a seek, and the end code from a closed decoder.
 */
package com.maven.Decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.maven.testing.MediaLibrary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DecoderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Decoder open(File file) {
        Decoder decoder = new Decoder();
        // A result of 0 from initDecoder and setDataSource means success; the rejection test
        // expects negative values for failure.
        assertEquals(0, decoder.initDecoder());
        assertEquals(0, decoder.setDataSource(file.getAbsolutePath()));
        decoder.initPacket();
        return decoder;
    }

    /** Decodes to the end and returns the PCM bytes, checking that the stream ends with -2. */
    private static long decodeAll(Decoder decoder) {
        short[] pcm = new short[288000];
        long bytes = 0;
        int n;
        // Any negative result other than -2 fails with its code in the message.
        while ((n = decoder.getDecodedShortBuffer(pcm, pcm.length)) != -2) {
            assertTrue("error " + n, n >= 0);
            bytes += n;
        }
        return bytes;
    }

    @Test
    public void decodesSamplesToPcmAndSeeks() {
        // Each pair is a file name and the codec name the decoder should report for it.
        String[][] samples = { { "Evening Bell.mp3", "mp3" }, { "Sunset Tone.wav", "pcm_s16le" } };
        for (String[] sample : samples) {
            Decoder decoder = open(MediaLibrary.sample(sample[0]));
            assertEquals(sample[1], decoder.getCodecName());
            assertEquals(44100, decoder.getFrequency());
            assertEquals(2, decoder.getChannels());
            // The duration is in milliseconds: 2000 means two seconds, within 30.
            assertEquals(2000, decoder.getDuration(), 30);
            // Two seconds of 16-bit stereo at 44.1 kHz.
            assertEquals(352800, decodeAll(decoder), 4608);
            assertEquals(1, decoder.getCurrentPosition());

            assertTrue(decoder.seekTo(1500000) >= 0);
            // 88200 bytes is half a second at 176400 bytes per second, which is what remains after
            // seeking to the 1.5-second mark.
            assertEquals(88200, decodeAll(decoder), 4608);
            decoder.freePacket();
            decoder.flushBuffer();
            decoder.codecClose();
            // A closed decoder reports the end of the stream.
            assertEquals(-2, decoder.getDecodedShortBuffer(new short[16], 16));
        }
    }

    @Test
    public void rejectsWhatItCannotOpen() throws Exception {
        File text = tmp.newFile("x.mp3");
        Files.write(text.toPath(), "not audio".getBytes("UTF-8"));
        Decoder decoder = new Decoder();
        decoder.initDecoder();
        assertTrue(decoder.setDataSource(text.getAbsolutePath()) < 0);
        // A fresh decoder that skipped initDecoder must still reject a path that does not exist.
        assertTrue(new Decoder().setDataSource(new File(tmp.getRoot(), "missing.mp3").getAbsolutePath()) < 0);
    }

    @Test
    public void formatsMillisecondsAsMinutesAndSeconds() {
        // Fractions of a second are dropped: 999 ms gives "0:00". 185000 ms is 185 s, which gives
        // 3 minutes and a zero-padded 5.
        assertEquals("0:00", Decoder.formatTime(999));
        assertEquals("3:05", Decoder.formatTime(185000));
    }
}
