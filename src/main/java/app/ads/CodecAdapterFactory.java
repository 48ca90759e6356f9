/*
 * Creates a MediaCodec by name from a configuration's codec info, wraps it in an AsyncCodecAdapter
 * with one callback thread and one queueing thread named from the track type, and configures it
 * with the format and surface. Codec creation runs inside a trace section, and any failure
 * releases what was already built before the exception is rethrown.
 */
package app.ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import java.io.IOException;

public final class CodecAdapterFactory {
   public final CallbackThreadSupplier handlerThreadFactory;
   public final QueueingThreadSupplier queueingThreadFactory;

   public CodecAdapterFactory(int trackType) {
      this.handlerThreadFactory = new CallbackThreadSupplier(trackType);
      this.queueingThreadFactory = new QueueingThreadSupplier(trackType);
   }

   public final AsyncCodecAdapter createCodec(Configuration configuration) throws IOException {
      MediaCodec codec = null;
      AsyncCodecAdapter adapter = null;
      String name = ((CodecInfo) configuration.codecInfo).name;

      try {
         // String.valueOf turns a null name into "null", and an empty name leaves the bare
         // "createCodec:" label.
         String section = String.valueOf(name);
         if (section.length() != 0) {
            section = "createCodec:".concat(section);
         } else {
            section = "createCodec:";
         }

         SharedModule.beginSection(section);
         codec = MediaCodec.createByCodecName(name);
         adapter = new AsyncCodecAdapter(codec, new HandlerThread(AsyncCodecAdapter.threadName(this.handlerThreadFactory.trackType, "ExoPlayer:MediaCodecAsyncAdapter:")), new HandlerThread(AsyncCodecAdapter.threadName(this.queueingThreadFactory.trackType, "ExoPlayer:MediaCodecQueueingThread:")));
         SharedModule.endSection();
         AsyncCodecAdapter.configure(adapter, (MediaFormat) configuration.format, (Surface) configuration.surface);
         return adapter;
      } catch (Exception e) {
         // Once built, the adapter holds the codec, so only the adapter is released; before that,
         // the bare codec is released. Precise rethrow means only IOException or unchecked
         // exceptions leave this method.
         if (adapter == null) {
            if (codec != null) {
               codec.release();
            }
         } else {
            adapter.release();
         }

         throw e;
      }
   }
}
