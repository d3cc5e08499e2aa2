/*
 * Reads one JSON object into a TextDocument. Each key is matched against the NAMES table by index,
 * and its value is read into a local that starts with a default. After the closing brace, all
 * locals are copied into a new TextDocument. Keys missing from the table are skipped with their
 * values. Position and size are multiplied by the scale argument, while font size, line height and
 * the other numbers are stored as read.
 */
package unnamed;

import android.graphics.PointF;

public final class TextDocumentParser implements ValueParser {

  public static final TextDocumentParser INSTANCE = new TextDocumentParser();

  /**
   * List order fixes the switch indexes: t is 0, f is 1, s is 2, through sz at 12, so reordering
   * it changes which field each key fills.
   */
  public static final FontLoader2 NAMES =
      FontLoader2.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

  @Override
  @SuppressWarnings("rawtypes")
  public Object parse(JsonReader jsonReader, float scale) {
    TextDocument textDocument = null;
    String text = null;
    String fontName = null;
    float fontSize = 0f;
    float lineHeight = 0f;
    float baselineShift = 0f;
    // Defaults for absent keys: justification 3, zero for numbers and colors, stroke over fill
    // true, and null for text, font name and both points.
    int justification = 3;
    int tracking = 0;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0;
    boolean strokeOverFill = true;
    PointF position = null;
    PointF size = null;

    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(NAMES)) {
        case 0:
          text = jsonReader.nextString();
          break;
        case 1:
          fontName = jsonReader.nextString();
          break;
        case 2:
          fontSize = (float) jsonReader.nextDouble();
          break;
        case 3:
          int justificationInt = jsonReader.nextInt();
          // only indexes 0..2 map to a justification; anything else falls back to 3
          if (justificationInt > 2 || justificationInt < 0) {
            justification = 3;
          } else {
            // Example: a j value of 1 picks the second entry of this table.
            justification = EnumOrdinals.getJustifications(3)[justificationInt];
          }
          break;
        case 4:
          tracking = jsonReader.nextInt();
          break;
        case 5:
          lineHeight = (float) jsonReader.nextDouble();
          break;
        case 6:
          baselineShift = (float) jsonReader.nextDouble();
          break;
        case 7:
          fillColor = ColorParser.parseColor(jsonReader);
          break;
        case 8:
          strokeColor = ColorParser.parseColor(jsonReader);
          break;
        case 9:
          strokeWidth = (float) jsonReader.nextDouble();
          break;
        case 10:
          strokeOverFill = jsonReader.nextBoolean();
          break;
        case 11:
          // Reads two numbers scaled; for example, [10, 20] with scale 2 becomes PointF(20, 40).
          jsonReader.beginArray();
          position = new PointF(
              (float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
          jsonReader.endArray();
          break;
        case 12:
          jsonReader.beginArray();
          size = new PointF(
              (float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
          jsonReader.endArray();
          break;
        default:
          // Drops both the key and its value so the loop moves on to the next key.
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    textDocument = new TextDocument();
    textDocument.text = text;
    textDocument.fontName = fontName;
    textDocument.fontSize = fontSize;
    textDocument.justification = justification;
    textDocument.tracking = tracking;
    textDocument.lineHeight = lineHeight;
    textDocument.baselineShift = baselineShift;
    textDocument.fillColor = fillColor;
    textDocument.strokeColor = strokeColor;
    textDocument.strokeWidth = strokeWidth;
    textDocument.strokeOverFill = strokeOverFill;
    textDocument.position = position;
    textDocument.size = size;
    return textDocument;
  }
}
