/*
 * Prepares text for display inside a paragraph whose direction is fixed per instance (LTR or RTL)
 * by adding Unicode directional marks and embeddings around it. unicodeWrap judges the text's
 * overall direction with a first-strong heuristic. It then asks getEntryDirection and
 * getExitDirection how the text's first and last strong characters would affect neighbouring text,
 * and adds LRM or RLM before and after where needed. Both scanners return -1 for left-to-right, 1
 * for right-to-left and 0 for undetermined, and read directionality codes as java.lang.Character
 * defines them.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM;
    public static final String RLM;
    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;
    public final boolean rtl;

    static {
        DirectionHeuristic heuristic = TextDirections.FIRST_STRONG_LTR;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z) {
        DirectionHeuristic heuristic = TextDirections.LTR;
        this.rtl = z;
    }

    /**
     * Scans forward for the first strong character outside any embedding: code 0 (left-to-right)
     * returns -1, codes 1 and 2 (right-to-left) return 1. Codes 14/15 (LRE/LRO) and 16/17
     * (RLE/RLO) open a level, 18 (PDF) closes one, and 9 (boundary neutral) is skipped.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.index;
            if (index >= scanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            boolean highSurrogate = Character.isHighSurrogate(scanner.lastChar = text.charAt(index));
            int next = scanner.index;
            byte directionality;
            // A high surrogate is combined with its partner into one code point, and the index
            // moves past both chars.
            if (highSurrogate) {
                int codePoint = Character.codePointAt(text, next);
                int current = scanner.index;
                scanner.index = Character.charCount(codePoint) + current;
                directionality = Character.getDirectionality(codePoint);
            } else {
                next++;
                scanner.index = next;
                char lastChar = scanner.lastChar;
                // Characters below U+0700 are read from a precomputed table, and all others are
                // looked up through Character.
                if (lastChar < '\u0700') {
                    directionality = DirectionalityScanner.DIR_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached for any other character, or for a strong character inside an embedding; a
            // nonzero level here ends the forward scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        // Text that starts inside an embedding takes the direction of the last opening mark seen:
        // RLE followed by a left-to-right letter stops at level 1 and returns 1. If a PDF reset
        // that direction, the scan walks back to the opener at the same level.
        if (firstNonEmptyLevel != 0) {
            if (levelDirection != 0) {
                return levelDirection;
            }
            while (scanner.index > 0) {
                switch (scanner.dirTypeBackward()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Empty text, or text with only neutral characters at level 0, gives 0.
        return 0;
    }

    /**
     * Mirrors getEntryDirection by scanning backward from the end for the last strong character.
     * lastNonEmptyLevel holds the level of the first non-neutral content met inside embeddings,
     * and restarting the outer loop is how it gets updated.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        outer:
        while (true) {
            int lastNonEmptyLevel = embeddingLevel;
            while (scanner.index > 0) {
                byte directionality = scanner.dirTypeBackward();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                // Walking backward, a PDF means the characters before it sit one
                                // level deeper. Take text ending in RLE, an RTL letter, PDF: the
                                // PDF raises the level to 1, the letter records level 1, and the
                                // RLE at that level returns 1.
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue outer;
                }
            }
            return 0;
        }
    }

    /**
     * Null input returns null. Otherwise the result is an optional opening mark, then the text,
     * then an optional closing mark. The text is wrapped in RLE or LRE and a closing PDF when its
     * direction differs from this formatter's.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        DirectionHeuristic heuristic = TextDirections.FIRST_STRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        boolean textRtl = heuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean rtlEntry = (textRtl ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence, charSequence.length());
        String mark = "";
        boolean rtl = this.rtl;
        // An LTR formatter prepends LRM when the text is RTL or enters RTL. An RTL formatter
        // prepends RLM when the text is not RTL or enters LTR.
        spannableStringBuilder.append(!rtl && (rtlEntry || getEntryDirection(charSequence) == 1) ? LRM : rtl && (!rtlEntry || getEntryDirection(charSequence) == -1) ? RLM : "");
        if (textRtl != rtl) {
            spannableStringBuilder.append(textRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean rtlText = (textRtl ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence, charSequence.length());
        // The trailing mark follows the same rule, but uses the exit direction instead of the
        // entry direction.
        if (!rtl && (rtlText || getExitDirection(charSequence) == 1)) {
            mark = LRM;
        } else if (rtl && (!rtlText || getExitDirection(charSequence) == -1)) {
            mark = RLM;
        }
        spannableStringBuilder.append(mark);
        return spannableStringBuilder;
    }
}
