/*
 * Hosts a page-flip diary inside a WebView. It loads a bundled HTML page through an asset loader,
 * installs a message bridge named buluDiaryBridge, and turns the page's JSON messages into
 * listener callbacks. Data goes back to the page as base64-encoded JSON passed to window.BuluDiary
 * through evaluateJavascript. A payload is sent only after the page has posted "ready" and while
 * no flip is in progress; otherwise the newest one waits in pendingPayload and is sent on the next
 * ready or non-flipping state message. The last page, flip state and error are cached so a newly
 * attached listener can catch up, and once isDestroyed is set most entry points do nothing.
 */
package com.ixtabex.carpet.ui.diary;

import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.CallbackHandler;

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import logging.Logger2;

import setup.BuilderAction;

import kotlin.text.StringsKt;

public final class DiaryWebRenderer {
    public final WebView webView;
    public final Json json;
    public final WebViewAssetLoader webResourceLoader;
    public DiaryEventListener listener;

    /**
     * Set when a "ready" message is handled; it gates sending payloads and scripts to the page.
     */
    public boolean isReady;
    public boolean webMessageListenerActive;
    public boolean legacyBridgeActive;
    /**
     * True while the latest flip state is FLIPPING, USER_FOLD or FOLD_CORNER; new payloads are
     * held back while it is true.
     */
    public boolean isFlipping;

    public boolean isDestroyed;
    /**
     * Null means the preference is not known yet, and syncReducedMotion sends nothing in that
     * case.
     */
    public Boolean reducedMotion;
    /**
     * Content key of the last payload that was sent, a copy with its third constructor argument
     * set to null; setPayload compares against it to skip repeat renders.
     */
    public DiaryBookPayload lastPayload;
    /**
     * Holds at most one deferred request; a later setPayload replaces it, so only the newest
     * content is ever sent.
     */
    public RenderRequest pendingPayload;
    /**
     * lastPageChanged, lastFlipState and lastError are kept only so attachListener can replay them
     * to a new listener.
     */
    public PageChanged lastPageChanged;
    public FlipState lastFlipState;
    public RendererError lastError;

    /**
     * The message bridge has to be registered before loadUrl, because the page looks for
     * buluDiaryBridge as it loads.
     */
    public DiaryWebRenderer(WebView webView, DiaryEventListener listener) {
        this.webView = webView;
        this.json = kotlinx.serialization.json.JsonKt.Json(Json.Default, new BuilderAction(8));
        // Requests under /assets/ and /res/ on the loader's domain are served from the app's
        // assets and resources, so the page URL loaded below maps to the asset
        // diary_flip/index.html.
        WebViewAssetLoader.Builder webResourceEntries = new WebViewAssetLoader.Builder();
        webResourceEntries.addPathHandler("/assets/",
                new WebViewAssetLoader.AssetsPathHandler(webView.getContext().getApplicationContext()));
        webResourceEntries.addPathHandler("/res/",
                new WebViewAssetLoader.ResourcesPathHandler(webView.getContext().getApplicationContext()));
        this.webResourceLoader = webResourceEntries.build();
        this.listener = listener;
        // The legacy bridge object is always created, but it is registered only on the fallback
        // path below, and it forwards each string to handleLegacyMessage.
        LegacyMessageBridge legacyBridge = new LegacyMessageBridge(
                new CallbackHandler(1, this, DiaryWebRenderer.class, "handleLegacyMessage", "handleLegacyMessage(Ljava/lang/String;)V", 0, 0, 1));
        // A colour of 0 is fully transparent, so whatever lies behind the WebView shows through
        // the page background.
        webView.setBackgroundColor(0);
        webView.setOverScrollMode(2);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setClickable(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setDefaultFocusHighlightEnabled(false);
        webView.setLayerType(2, null);
        WebSettings settings = webView.getSettings();
        // The page needs JavaScript. File and content access can stay off because every resource
        // comes through the asset loader over an https URL.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(1);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setCacheMode(-1);
        webView.setWebViewClient(new DiaryWebViewClient(this));
        if (!WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
            // 将原生桥对象以 buluDiaryBridge 的名字注入到 JS 全局作用域
            webView.addJavascriptInterface(legacyBridge, "buluDiaryBridge");
            // 旧版注入的桥不按来源限制
            this.legacyBridgeActive = true;
            Logger2.warn("[DiaryWebRenderer] WEB_MESSAGE_LISTENER unavailable; use local legacy bridge.");
        } else {
            // 仅允许指定来源向 buluDiaryBridge 发送消息
            Set allowedOrigins = java.util.Collections.singleton("https://appassets.androidplatform.net");
            DiaryMessageListener actualCompatAdapter = new DiaryMessageListener(this);
            if (!WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            WebViewCompat.addWebMessageListener(webView, "buluDiaryBridge", allowedOrigins, actualCompatAdapter);
            this.webMessageListenerActive = true;
            Logger2.info("[DiaryWebRenderer] Use origin-scoped WebMessageListener bridge.");
        }
        webView.loadUrl("https://appassets.androidplatform.net/assets/diary_flip/index.html");
    }

    /** A string message from the page's web message listener, handled like a bridge message. */
    public final void handleRawMessage(String raw) {
        handleLegacyMessage(raw);
    }

    /**
     * Parses one message, checks the fields required for its type, and builds at most one event.
     * If any required field is missing, of the wrong type or out of range, the whole message is
     * dropped without notice. Only a valid event that arrives before destruction changes state or
     * reaches the listener.
     */
    public final void handleLegacyMessage(String raw) {
        Object rawEvent = null;
        JsonObject jsonObject;
        ReadyEvent readyEvent = ReadyEvent.INSTANCE;
        // 无法解析为 JSON 对象的消息直接忽略
        try {
            // A JSON array or a bare primitive such as 42 makes getJsonObject throw, so it ends up
            // in the catch the same way as unparseable text.
            JsonElement element = DiaryEventDefaults.json.parseToJsonElement(raw);
            jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
            if (jsonObject == null) {
                JsonElementKt.getJsonObject(element);
                throw null;
            }
        } catch (Throwable ignored) {
            jsonObject = null;
        }
        if (jsonObject != null) {
            String type;
            JsonElement typeElement = (JsonElement) jsonObject.get("type");
            if (typeElement == null) {
                type = null;
            } else {
                // getJsonPrimitive throws if "type" is an object or array, and that exception is
                // not caught here. JsonNull is itself a primitive whose content reads "null", so
                // the check turns a JSON null into Java null rather than the string "null".
                JsonPrimitive contentProperty = JsonElementKt.getJsonPrimitive(typeElement);
                type = contentProperty instanceof JsonNull ? null : contentProperty.getContent();
            }
            if (type != null) {
                switch (type) {
                    case "pageChanged": {
                        JsonElement physicalIndexElement = (JsonElement) jsonObject.get("physicalPageIndex");
                        Integer physicalIndex = null;
                        if (physicalIndexElement != null) {
                            JsonPrimitive indexPrimitive = JsonElementKt.getJsonPrimitive(physicalIndexElement);
                            Long indexValue = null;
                            try {
                                // getLong throws NumberFormatException for content such as 1.5 or
                                // "abc", which leaves indexValue null.
                                indexValue = JsonElementKt.getLong(indexPrimitive);
                            } catch (NumberFormatException ignored) {
                            }
                            // Values outside the int range, such as 3000000000, and negative
                            // values such as -1 both leave physicalIndex null, and then the whole
                            // message is dropped.
                            if (indexValue != null && Integer.MIN_VALUE <= indexValue && indexValue <= Integer.MAX_VALUE) {
                                physicalIndex = indexValue.intValue();
                            }
                            if (physicalIndex != null && physicalIndex < 0) {
                                physicalIndex = null;
                            }
                        }

                        if (physicalIndex != null) {
                            String anchorEntryId = null;
                            JsonElement anchorEntryIdElement = (JsonElement) jsonObject.get("anchorEntryId");
                            if (anchorEntryIdElement != null) {
                                JsonPrimitive contentProperty = JsonElementKt.getJsonPrimitive(anchorEntryIdElement);
                                String value = contentProperty instanceof JsonNull ? null : contentProperty.getContent();
                                // An anchorEntryId longer than 256 characters, or a missing one,
                                // becomes null, but the event is still built.
                                anchorEntryId = (value != null && value.length() > 256) ? null : value;
                            }

                            Boolean canGoPrevious = null;
                            Boolean canGoNext = null;
                            JsonElement canGoPreviousElement = (JsonElement) jsonObject.get("canGoPrevious");
                            if (canGoPreviousElement != null) {
                                // Both flags are required, and canGoNext is read only after
                                // canGoPrevious has parsed as a boolean.
                                canGoPrevious = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(canGoPreviousElement));
                            }

                            if (canGoPrevious != null) {
                                JsonElement canGoNextElement = (JsonElement) jsonObject.get("canGoNext");
                                if (canGoNextElement != null) {
                                    canGoNext = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(canGoNextElement));
                                }
                            }

                            if (canGoPrevious != null && canGoNext != null) {
                                rawEvent = new PageChanged(physicalIndex, anchorEntryId, canGoPrevious.booleanValue(), canGoNext.booleanValue());
                                break;
                            }
                        }
                        // Reached whenever the index or either flag failed to parse.
                        rawEvent = null;
                        break;
                    }

                    case "imageClick": {
                        rawEvent = null;
                        JsonElement entryIdElement = (JsonElement) jsonObject.get("entryId");
                        if (entryIdElement != null) {
                            JsonPrimitive contentProperty = JsonElementKt.getJsonPrimitive(entryIdElement);
                            String entryId = contentProperty instanceof JsonNull ? null : contentProperty.getContent();
                            // The entryId must be non-blank and at most 256 characters long;
                            // otherwise the click is ignored.
                            if (entryId != null && !StringsKt.isBlank(entryId) && entryId.length() <= 256) {
                                rawEvent = new ImageClick(entryId);
                            }
                        }
                        break;
                    }

                    case "flipState": {
                        rawEvent = null;
                        JsonElement stateElement = (JsonElement) jsonObject.get("state");
                        if (stateElement != null) {
                            JsonPrimitive contentProperty = JsonElementKt.getJsonPrimitive(stateElement);
                            String stateValue = contentProperty instanceof JsonNull ? null : contentProperty.getContent();
                            if (stateValue != null) {
                                // Locale.ROOT makes upper-casing independent of the device locale.
                                // For example, "user_fold" becomes USER_FOLD, while an unknown
                                // name makes valueOf throw and the message is dropped.
                                String uppercase = stateValue.toUpperCase(Locale.ROOT);
                                FlipState flipState;
                                try {
                                    flipState = FlipState.valueOf(uppercase);
                                } catch (Throwable ignored) {
                                    flipState = null;
                                }
                                if (flipState != null) {
                                    rawEvent = new FlipState2(flipState);
                                }
                            }
                        }
                        break;
                    }

                    case "renderError": {
                        String code = null;
                        String message = null;
                        JsonElement codeElement = (JsonElement) jsonObject.get("code");
                        if (codeElement != null) {
                            JsonPrimitive contentProperty = JsonElementKt.getJsonPrimitive(codeElement);
                            String codeValue = contentProperty instanceof JsonNull ? null : contentProperty.getContent();
                            // The code must be non-blank and at most 80 characters. The message is
                            // read only when the code is valid, and it may be empty but no longer
                            // than 1000 characters. Both must be present to build an event.
                            if (codeValue != null && !StringsKt.isBlank(codeValue) && codeValue.length() <= 80) {
                                code = codeValue;
                            }
                        }
                        if (code != null) {
                            JsonElement messageElement = (JsonElement) jsonObject.get("message");
                            if (messageElement != null) {
                                JsonPrimitive contentProperty = JsonElementKt.getJsonPrimitive(messageElement);
                                String messageValue = contentProperty instanceof JsonNull ? null : contentProperty.getContent();
                                if (messageValue != null && messageValue.length() <= 1000) {
                                    message = messageValue;
                                }
                            }
                        }
                        rawEvent = (code != null && message != null) ? new RenderError(code, message) : null;
                        break;
                    }

                    case "ready":
                        rawEvent = readyEvent;
                        break;

                    default:
                        rawEvent = null;
                        break;
                }
            }
        }

        // Messages that arrive after destruction are parsed but then ignored.
        if (rawEvent != null && !this.isDestroyed) {
            if (rawEvent.equals(readyEvent)) {
                // isReady is set before syncReducedMotion, which returns early unless the page is
                // ready. Any pending payload is sent here whether or not isFlipping is true.
                this.isReady = true;
                this.lastError = null;
                this.listener.onReady();
                syncReducedMotion();
                RenderRequest renderRequest = this.pendingPayload;
                if (renderRequest != null) {
                    applyPayload(renderRequest);
                    return;
                }
                return;
            }
            if (rawEvent instanceof PageChanged) {
                PageChanged pageChanged = (PageChanged) rawEvent;
                this.lastPageChanged = pageChanged;
                this.listener.onPageChanged(pageChanged);
                return;
            } else if (rawEvent instanceof FlipState2) {
                FlipState flipState = ((FlipState2) rawEvent).state;
                // These three states count as busy; any other state counts as idle and sends the
                // pending payload.
                this.isFlipping = flipState == FlipState.FLIPPING ||
                        flipState == FlipState.USER_FOLD ||
                        flipState == FlipState.FOLD_CORNER;
                this.lastFlipState = flipState;
                this.listener.onStateChanged(flipState);
                if (!this.isFlipping) {
                    RenderRequest renderRequest2 = this.pendingPayload;
                    if (renderRequest2 != null) {
                        applyPayload(renderRequest2);
                        return;
                    }
                    return;
                }
                return;
            } else if (rawEvent instanceof ImageClick) {
                this.listener.onImageClick(((ImageClick) rawEvent).entryId);
                return;
            } else if (rawEvent instanceof RenderError) {
                // Page-reported errors go through reportError, so they are logged and cached in
                // lastError just like native load failures.
                String str = ((RenderError) rawEvent).code;
                String str2 = ((RenderError) rawEvent).message;
                reportError(str, str2);
                return;
            } else {
                // 事件类型必须穷尽，未知类型直接抛出
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * The content key is a copy of the payload with its third constructor argument set to null. A
     * payload that differs from the last sent one only in that argument is therefore skipped
     * entirely.
     */
    public final void setPayload(DiaryBookPayload payload) {
        if (this.isDestroyed) {
            return;
        }
        DiaryBookPayload nextKey = new DiaryBookPayload(payload.schemaVersion, payload.locale, null, payload.entries, payload.emptyPage);
        if (nextKey.equals(this.lastPayload)) {
            return;
        }
        RenderRequest renderRequest = new RenderRequest(payload, nextKey);
        RenderRequest latestRequest = this.pendingPayload;
        // If the same content is already waiting, only the stored request is replaced. It is not
        // sent now even when the page is ready and idle, and it goes out on the next ready or idle
        // flip-state message.
        if (nextKey.equals(latestRequest == null ? null : latestRequest.contentKey)) {
            this.pendingPayload = renderRequest;
        } else if (this.isReady && !this.isFlipping) {
            applyPayload(renderRequest);
        } else {
            this.pendingPayload = renderRequest;
        }
    }

    /**
     * Records the error for later replay by attachListener, logs it, and notifies the current
     * listener.
     */
    public final void reportError(String code, String detail) {
        if (this.isDestroyed) {
            return;
        }
        this.lastError = new RendererError(code, detail);
        Logger2.error("[DiaryWebRenderer] " + code + ": " + detail, null);
        this.listener.onRenderError(code, detail);
    }

    /**
     * Returns whether the script was sent. With requireIdle set, a flip in progress also blocks
     * it. The script's result is discarded.
     */
    public final boolean evaluateIfReady(String script, boolean requireIdle) {
        if (this.isDestroyed || !this.isReady || (requireIdle && this.isFlipping)) {
            return false;
        }
        this.webView.evaluateJavascript(script, null);
        return true;
    }

    /**
     * Callers must check readiness and flipping first, because this sends at once. The pending
     * request is cleared and the key recorded before the script is sent.
     */
    public final void applyPayload(RenderRequest renderRequest) {
        this.pendingPayload = null;
        this.lastPayload = renderRequest.contentKey;

        String json = this.json.encodeToString(DiaryBookPayload.Companion.serializer(), renderRequest.payload);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. The base64 alphabet has no
        // quote or backslash, so it can sit inside the single-quoted JavaScript literal below.
        String encoded = Base64.encodeToString(bytes, 2);
        // The window.BuluDiary && guard turns the call into a no-op if the page has not defined
        // BuluDiary.
        this.webView.evaluateJavascript("window.BuluDiary && window.BuluDiary.applyPayload('" + encoded + "')", null);
    }

    /**
     * For example, with reducedMotion set to true it sends window.BuluDiary &&
     * window.BuluDiary.setReducedMotion(true). It is called again on every ready message, so the
     * value survives a page reload.
     */
    public final void syncReducedMotion() {
        Boolean motion;
        if (!this.isReady || this.isDestroyed || (motion = this.reducedMotion) == null) {
            return;
        }
        StringBuilder sbAppend = new StringBuilder().append("window.BuluDiary && window.BuluDiary.setReducedMotion(");
        sbAppend.append(motion.booleanValue());
        sbAppend.append(")");
        evaluateIfReady(sbAppend.toString(), false);
    }

    /**
     * Swaps in the new listener and replays the cached state. When the page is ready, the listener
     * gets onReady, then the last page, then the last flip state. A cached error is replayed only
     * while the page is not ready.
     */
    public final void attachListener(DiaryEventListener nextListener) {
        if (this.isDestroyed) {
            return;
        }
        this.listener = nextListener;
        if (this.isReady) {
            nextListener.onReady();
            PageChanged pageChanged = this.lastPageChanged;
            if (pageChanged != null) {
                nextListener.onPageChanged(pageChanged);
            }
            FlipState flipState = this.lastFlipState;
            if (flipState != null) {
                nextListener.onStateChanged(flipState);
                return;
            }
            return;
        }
        RendererError err = this.lastError;
        if (err != null) {
            nextListener.onRenderError(err.code, err.message);
        }
    }
}
