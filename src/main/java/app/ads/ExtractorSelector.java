/*
 * Chooses one stream parser per selector and initializes it with the output. A fresh input view
 * over the data source is made on every call, but a parser is picked only until one is chosen.
 * With several candidates, each sniffs the input in turn and the first match wins; if none
 * matches, the exception lists their simple names.
 */
package app.ads;

import android.net.Uri;

import java.io.EOFException;
import java.util.List;
import java.util.Map;

/**
   * Selects the parser to use for reading a data source.
   */
  public final class ExtractorSelector {
    public final ParserFactory factory;
    public StreamParser extractor;
    public ParserInput input;

    public ExtractorSelector(ParserFactory factory) {
      this.factory = factory;
    }

    public  void selectExtractor(
        ReadableData dataSource,
        Uri uri,
        Map<String, List<String>> responseHeaders,
        long position,
        long length,
        ParserOutput output) throws UnreadableStreamException {
      // Replaced even when a parser is already chosen, so getPosition follows the latest call.
      ParserInput input = new ParserInput(dataSource, position, length);
      this.input = input;
      if (extractor != null) {
        // We've already selected an extractor for this input.
        return;
      }
      StreamParser[] extractors = factory.create(uri, responseHeaders);
      // A sole candidate is used without sniffing; an empty array falls through and throws with an
      // empty name list.
      if (extractors.length == 1) {
        extractor = extractors[0];
      } else {
        for (StreamParser candidate : extractors) {
          try {
            if (candidate.sniff(input)) {
              extractor = candidate;
              break;
            }
          } catch (EOFException e) {
            // Do nothing.
          } finally {
            // An EOFException counts as no match; a failed sniff must leave position unchanged,
            // and peekPosition is reset so the next candidate peeks from the start.
            Conditions.check(extractor != null || input.position == position);
            input.peekPosition = 0;
          }
        }
        if (extractor == null) {
          StringBuilder names = new StringBuilder();
          for (int i = 0; i < extractors.length; i++) {
            names.append(extractors[i].getClass().getSimpleName());
            if (i < extractors.length - 1) {
              names.append(", ");
            }
          }
          throw new UnreadableStreamException(
              "None of the available extractors ("
                  + names
                  + ") could read the stream.");
        }
      }
      // Runs only when a parser is first chosen, since later calls return early.
      extractor.init(output);
    }

     public long getPosition() {
      // Gives -1 until selectExtractor has been called.
      return input != null ? input.position : -1L;
    }
  }
