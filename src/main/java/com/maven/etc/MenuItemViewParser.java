/*
 * Hands LayoutInflater a parser whose first advance creates one view by class name with the given
 * attributes and then aborts the inflation. The view leaves through result, a one-element array
 * the caller owns, because next() never returns normally. next, nextToken and nextTag all lead to
 * the same creation, so whichever advance the inflater makes first triggers it. Every other method
 * keeps no state and reports an empty document, with null, 0 or false.
 */
package com.maven.etc;

import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.InputStream;
import java.io.Reader;

/**
 * Parser handed to LayoutInflater.inflate so that the icon menu item view is created inside an
 * inflation: next() creates the view into result[0], then ends the inflation with an exception
 * that LayoutInflaterFactory.inflateFallback catches.
 */
class MenuItemViewParser implements XmlPullParser {
    /**
     * Left as the caller set it when view creation fails, since both creation errors are
     * swallowed.
     */
    private final View[] result;
    private final LayoutInflater inflater;
    private final String name;
    /**
     * Passed unchanged to createView as the new view's attributes.
     */
    private final AttributeSet attrs;

    MenuItemViewParser(View[] result, LayoutInflater inflater, String name, AttributeSet attrs) {
        this.result = result;
        this.inflater = inflater;
        this.name = name;
        this.attrs = attrs;
    }

    @Override
    public int next() throws XmlPullParserException {
        try {
            // A null prefix means name is used as the full class name.
            result[0] = inflater.createView(name, null, attrs);
        } catch (InflateException e) {
        } catch (ClassNotFoundException e) {
        }
        // Thrown after success and failure alike; the caller tells them apart by result[0].
        throw new XmlPullParserException("menu item view created");
    }

    @Override
    public int nextToken() throws XmlPullParserException {
        return next();
    }

    @Override
    public void setFeature(String name, boolean state) {
    }

    @Override
    public boolean getFeature(String name) {
        return false;
    }

    @Override
    public void setProperty(String name, Object value) {
    }

    @Override
    public Object getProperty(String name) {
        return null;
    }

    @Override
    public void setInput(Reader in) {
    }

    @Override
    public void setInput(InputStream inputStream, String inputEncoding) {
    }

    @Override
    public String getInputEncoding() {
        return null;
    }

    @Override
    public void defineEntityReplacementText(String entityName, String replacementText) {
    }

    @Override
    public int getNamespaceCount(int depth) {
        return 0;
    }

    @Override
    public String getNamespacePrefix(int pos) {
        return null;
    }

    @Override
    public String getNamespaceUri(int pos) {
        return null;
    }

    @Override
    public String getNamespace(String prefix) {
        return null;
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public String getPositionDescription() {
        // The one informative answer here: any message built from the parser's position names the
        // view class.
        return "menu item view " + name;
    }

    @Override
    public int getLineNumber() {
        return 0;
    }

    @Override
    public int getColumnNumber() {
        return 0;
    }

    @Override
    public boolean isWhitespace() {
        return false;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        return null;
    }

    @Override
    public String getNamespace() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getPrefix() {
        return null;
    }

    @Override
    public boolean isEmptyElementTag() {
        return false;
    }

    @Override
    public int getAttributeCount() {
        return 0;
    }

    @Override
    public String getAttributeNamespace(int index) {
        return null;
    }

    @Override
    public String getAttributeName(int index) {
        return null;
    }

    @Override
    public String getAttributePrefix(int index) {
        return null;
    }

    @Override
    public String getAttributeType(int index) {
        return null;
    }

    @Override
    public boolean isAttributeDefault(int index) {
        return false;
    }

    @Override
    public String getAttributeValue(int index) {
        return null;
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        return null;
    }

    @Override
    public int getEventType() {
        // 0 is START_DOCUMENT, so the parser appears to stand before the first element.
        return 0;
    }

    /**
     * Never throws, so any event check the caller makes passes.
     */
    @Override
    public void require(int type, String namespace, String name) {
    }

    @Override
    public String nextText() {
        return null;
    }

    @Override
    public int nextTag() throws XmlPullParserException {
        return next();
    }
}
