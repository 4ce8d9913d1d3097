package faq;

import util.result.Lazy;

/** Reads the FAQ answer; its single instance is made on first use. */
public final class FaqParser {
    public static final Lazy faqParserLazy = new Lazy(FaqParser::new);
}
