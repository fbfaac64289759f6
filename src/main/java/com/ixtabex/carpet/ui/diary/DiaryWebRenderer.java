package com.ixtabex.carpet.ui.diary;

import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.CallbackHandler;

import app.live2d.util.MiscUtils;

import decoding.DecodingException;

import feature.FeatureFlags;

import format.FormatDescriptor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import json.JsonFormatImpl;
import json.JsonMap;
import json.JsonNode;
import json.JsonNullValue;
import json.JsonScalar;
import json.JsonUtils;

import logging.Logger2;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import proxy.DelegatingInvocationHandler;

import setup.BuilderAction;

import text.StringUtils;

import util.PathHandler;

import app.webview.compat.CompatAdapter;
import webcompat.ProviderAdapter;
import webcompat.WebFeatures;

import webtools.AssetLoader;
import webtools.PathEntry;
import webtools.ProviderRegistry;
import webtools.WebResourceLoader;

/**
 * Drives the diary page in a WebView. It loads the page, turns bridge messages into listener
 * calls, and pushes payloads only while the page is ready and not flipping.
 */
public final class DiaryWebRenderer {
    public final WebView webView;
    public final JsonFormatImpl json;
    public final WebResourceLoader webResourceLoader;
    public DiaryEventListener listener;

    public boolean isReady;
    public boolean webMessageListenerActive;
    public boolean legacyBridgeActive;
    public boolean isFlipping;

    public boolean isDestroyed;
    /**
     * Null means unset. syncReducedMotion sends nothing until a value exists.
     */
    public Boolean reducedMotion;
    public DiaryBookPayload lastPayload;
    /**
     * Holds at most one request. A newer one always replaces it.
     */
    public RenderRequest pendingPayload;
    public PageChanged lastPageChanged;
    public FlipState lastFlipState;
    public RendererError lastError;

    public DiaryWebRenderer(WebView webView, DiaryEventListener listener) {
        this.webView = webView;
        this.json = com.bumptech.glide.e_2.d(new BuilderAction(8));
        ArrayList<PathHandler> webResourceEntries = new ArrayList<>();
        // Requests are matched to a loader by path prefix. The page URL falls under /assets/.
        webResourceEntries.add(new PathHandler("/assets/",
                new AssetLoader(webView.getContext().getApplicationContext(), 0)));
        webResourceEntries.add(new PathHandler("/res/",
                new AssetLoader(webView.getContext().getApplicationContext(), 1)));
        ArrayList<PathEntry> pathEntries = new ArrayList<>();
        Iterator iterator = webResourceEntries.iterator();
        while (iterator.hasNext()) {
            PathHandler pathHandler = (PathHandler) iterator.next();
            pathEntries.add(new PathEntry((String) pathHandler.first, (AssetLoader) pathHandler.second));
        }
        this.webResourceLoader = new WebResourceLoader(pathEntries);
        this.listener = listener;
        DiaryWebRenderer$LegacyMessageBridge legacyBridge = new DiaryWebRenderer$LegacyMessageBridge(
                new CallbackHandler(1, this, DiaryWebRenderer.class, "handleLegacyMessage", "handleLegacyMessage(Ljava/lang/String;)V", 0, 0, 1));
        webView.setBackgroundColor(0);
        // 2 is OVER_SCROLL_NEVER.
        webView.setOverScrollMode(2);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setClickable(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setDefaultFocusHighlightEnabled(false);
        // 2 is LAYER_TYPE_HARDWARE.
        webView.setLayerType(2, null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The page is served over https through shouldInterceptRequest, so storage, file and
        // content access stay off.
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 1 is MIXED_CONTENT_NEVER_ALLOW: http subresources are blocked on the https page.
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
        // Installed before loadUrl, so the first load is already intercepted and its errors
        // reported.
        webView.setWebViewClient(new DiaryWebViewClient(this));
        if (!FeatureFlags.isEnabled("WEB_MESSAGE_LISTENER")) {
            // 将原生桥对象以 buluDiaryBridge 的名字注入到 JS 全局作用域
            webView.addJavascriptInterface(legacyBridge, "buluDiaryBridge");
            // 旧版注入的桥不按来源限制
            this.legacyBridgeActive = true;
            Logger2.log.warn("[DiaryWebRenderer] WEB_MESSAGE_LISTENER unavailable; use local legacy bridge.");
        } else {
            // 仅允许指定来源向 buluDiaryBridge 发送消息
            Set allowedOrigins = MiscUtils.singletonSet("https://appassets.androidplatform.net");
            CompatAdapter actualCompatAdapter = new CompatAdapter(6, this);
            WeakHashMap providers = ProviderRegistry.providers;
            // With the flag on but the feature unsupported, the constructor throws. There is no
            // fallback to the legacy bridge at this point.
            if (!WebFeatures.webMessageListener.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            ProviderAdapter providerAdapter = ProviderRegistry.getProvider(webView);
            String[] originRules = (String[]) allowedOrigins.toArray(new String[0]);
            WebViewProviderBoundaryInterface providerBoundary = providerAdapter.boundary;
            CompatAdapter listenerAdapter = new CompatAdapter(0, actualCompatAdapter);
            // Uses the same name as the legacy bridge, so the page script looks up one name on
            // either path.
            providerBoundary.addWebMessageListener("buluDiaryBridge", originRules, new DelegatingInvocationHandler(listenerAdapter));
            this.webMessageListenerActive = true;
            Logger2.log.info("[DiaryWebRenderer] Use origin-scoped WebMessageListener bridge.");
        }
        // Must stay last. Both bridge kinds take effect only for loads started after they are
        // registered.
        webView.loadUrl("https://appassets.androidplatform.net/assets/diary_flip/index.html");
    }

    /**
     * Parses one message from the page. Malformed, out-of-range or unknown messages are dropped
     * without error, and nothing is dispatched after destroy.
     */
    public final void handleLegacyMessage(String raw) {
        Object rawEvent = null;
        JsonMap jsonObject;
        ReadyEvent readyEvent = ReadyEvent.INSTANCE;
        // 无法解析为 JSON 对象的消息直接忽略
        try {
            JsonNode element = DiaryEventDefaults.lazySerializer.parseToJsonElement(raw);
            FormatDescriptor descriptor = JsonUtils.descriptor;
            jsonObject = element instanceof JsonMap ? (JsonMap) element : null;
            if (jsonObject == null) {
                JsonUtils.typeMismatch("JsonObject", element);
                // Throwing here lands in the catch below, so any non-object message ends as a null
                // jsonObject.
                throw null;
            }
        } catch (Throwable ignored) {
            jsonObject = null;
        }
        if (jsonObject != null) {
            String type;
            JsonNode typeElement = (JsonNode) jsonObject.get("type");
            if (typeElement == null) {
                type = null;
            } else {
                JsonScalar contentProperty = JsonUtils.asPrimitive(typeElement);
                type = contentProperty instanceof JsonNullValue ? null : contentProperty.getContent();
            }
            if (type != null) {
                switch (type) {
                    case "pageChanged": {
                        JsonNode physicalIndexElement = (JsonNode) jsonObject.get("physicalPageIndex");
                        Integer physicalIndex = null;
                        if (physicalIndexElement != null) {
                            JsonScalar indexPrimitive = JsonUtils.asPrimitive(physicalIndexElement);
                            Long indexValue = null;
                            try {
                                indexValue = JsonUtils.asLong(indexPrimitive);
                            } catch (DecodingException ignored) {
                            }
                            // Values outside int range are discarded, not truncated. For example,
                            // 4294967296 would wrap to 0 through intValue.
                            if (indexValue != null && Integer.MIN_VALUE <= indexValue && indexValue <= Integer.MAX_VALUE) {
                                physicalIndex = indexValue.intValue();
                            }
                            // A negative page index drops the whole event.
                            if (physicalIndex != null && physicalIndex < 0) {
                                physicalIndex = null;
                            }
                        }

                        if (physicalIndex != null) {
                            String anchorEntryId = null;
                            JsonNode anchorEntryIdElement = (JsonNode) jsonObject.get("anchorEntryId");
                            if (anchorEntryIdElement != null) {
                                JsonScalar contentProperty = JsonUtils.asPrimitive(anchorEntryIdElement);
                                String value = contentProperty instanceof JsonNullValue ? null : contentProperty.getContent();
                                // An anchorEntryId longer than 256 characters becomes null, but
                                // the event is still sent.
                                anchorEntryId = (value != null && value.length() > 256) ? null : value;
                            }

                            Boolean canGoPrevious = null;
                            Boolean canGoNext = null;
                            JsonNode canGoPreviousElement = (JsonNode) jsonObject.get("canGoPrevious");
                            if (canGoPreviousElement != null) {
                                canGoPrevious = JsonUtils.asBoolean(JsonUtils.asPrimitive(canGoPreviousElement));
                            }

                            // canGoNext is read only if canGoPrevious parsed. Both must be present
                            // booleans or the event is dropped.
                            if (canGoPrevious != null) {
                                JsonNode canGoNextElement = (JsonNode) jsonObject.get("canGoNext");
                                if (canGoNextElement != null) {
                                    canGoNext = JsonUtils.asBoolean(JsonUtils.asPrimitive(canGoNextElement));
                                }
                            }

                            if (canGoPrevious != null && canGoNext != null) {
                                rawEvent = new PageChanged(physicalIndex, anchorEntryId, canGoPrevious.booleanValue(), canGoNext.booleanValue());
                                // Breaking here keeps the event. Falling through to the lines
                                // below drops it.
                                break;
                            }
                        }
                        rawEvent = null;
                        break;
                    }

                    case "imageClick": {
                        rawEvent = null;
                        JsonNode entryIdElement = (JsonNode) jsonObject.get("entryId");
                        if (entryIdElement != null) {
                            JsonScalar contentProperty = JsonUtils.asPrimitive(entryIdElement);
                            String entryId = contentProperty instanceof JsonNullValue ? null : contentProperty.getContent();
                            // entryId must be non-blank and at most 256 characters.
                            if (entryId != null && !StringUtils.isBlank(entryId) && entryId.length() <= 256) {
                                rawEvent = new ImageClick(entryId);
                            }
                        }
                        break;
                    }

                    case "flipState": {
                        rawEvent = null;
                        JsonNode stateElement = (JsonNode) jsonObject.get("state");
                        if (stateElement != null) {
                            JsonScalar contentProperty = JsonUtils.asPrimitive(stateElement);
                            String stateValue = contentProperty instanceof JsonNullValue ? null : contentProperty.getContent();
                            if (stateValue != null) {
                                // Matching ignores case: "flipping" maps to FLIPPING. Locale.ROOT
                                // avoids locale-specific case rules such as Turkish dotted I.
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
                        JsonNode codeElement = (JsonNode) jsonObject.get("code");
                        if (codeElement != null) {
                            JsonScalar contentProperty = JsonUtils.asPrimitive(codeElement);
                            String codeValue = contentProperty instanceof JsonNullValue ? null : contentProperty.getContent();
                            // code must be non-blank and at most 80 characters. message may be
                            // empty but at most 1000 characters, and both are required.
                            if (codeValue != null && !StringUtils.isBlank(codeValue) && codeValue.length() <= 80) {
                                code = codeValue;
                            }
                        }
                        if (code != null) {
                            JsonNode messageElement = (JsonNode) jsonObject.get("message");
                            if (messageElement != null) {
                                JsonScalar contentProperty = JsonUtils.asPrimitive(messageElement);
                                String messageValue = contentProperty instanceof JsonNullValue ? null : contentProperty.getContent();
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

        if (rawEvent != null && !this.isDestroyed) {
            if (rawEvent.equals(readyEvent)) {
                // ready may arrive more than once. Each time it clears the last error and re-sends
                // reduced motion plus any queued payload.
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
                // These three states count as busy. Queued payloads wait until a state outside
                // this set arrives.
                this.isFlipping = flipState == FlipState.FLIPPING ||
                        flipState == FlipState.USER_FOLD ||
                        flipState == FlipState.FOLD_CORNER;
                this.lastFlipState = flipState;
                this.listener.onStateChanged(flipState);
                // A queued payload is flushed as soon as a flip ends.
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
                String str = ((RenderError) rawEvent).code;
                String str2 = ((RenderError) rawEvent).message;
                // Page-reported errors share the load-error path, so they are logged and kept for
                // replay.
                reportError(str, str2);
                return;
            } else {
                // 事件类型必须穷尽，未知类型直接抛出
                throw new androidx.car.app.j();
            }
        }
    }

    public final void setPayload(DiaryBookPayload payload) {
        if (this.isDestroyed) {
            return;
        }
        // The third argument is nulled in the dedup key, so payloads differing only there count as
        // the same content.
        DiaryBookPayload nextKey = new DiaryBookPayload(payload.version, payload.locale, null, payload.entries, payload.emptyPage);
        // Content already applied is skipped.
        if (nextKey.equals(this.lastPayload)) {
            return;
        }
        RenderRequest renderRequest = new RenderRequest(payload, nextKey);
        RenderRequest latestRequest = this.pendingPayload;
        // If the content matches the queued request, the newer request replaces it and stays
        // queued, even when the page is idle.
        if (nextKey.equals(latestRequest == null ? null : latestRequest.contentKey)) {
            this.pendingPayload = renderRequest;
        } else if (this.isReady && !this.isFlipping) {
            applyPayload(renderRequest);
        } else {
            this.pendingPayload = renderRequest;
        }
    }

    /**
     * The error is stored so attachListener can replay it. Calls after destroy are ignored.
     */
    public final void reportError(String code, String detail) {
        if (this.isDestroyed) {
            return;
        }
        this.lastError = new RendererError(code, detail);
        Logger2.log.error("[DiaryWebRenderer] " + code + ": " + detail);
        this.listener.onRenderError(code, detail);
    }

    /**
     * requireIdle also refuses during a flip. The return value says whether the script was sent.
     */
    public final boolean evaluateIfReady(String script, boolean requireIdle) {
        if (this.isDestroyed || !this.isReady || (requireIdle && this.isFlipping)) {
            return false;
        }
        this.webView.evaluateJavascript(script, null);
        return true;
    }

    public final void applyPayload(RenderRequest renderRequest) {
        // The queue is cleared before sending, so a failed script call is not retried. Later
        // setPayload calls with the same key are skipped.
        this.pendingPayload = null;
        this.lastPayload = renderRequest.contentKey;

        String json = this.json.encodeToString(DiaryBookPayload.Companion.serializer(), renderRequest.payload);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // Flag 2 is NO_WRAP. Base64 output has no line breaks or quotes, so it sits in a
        // single-quoted JS literal unescaped. The page must decode Base64 and then UTF-8.
        String encoded = Base64.encodeToString(bytes, 2);
        // The window.BuluDiary guard turns the call into a no-op if the page script has not
        // defined it.
        this.webView.evaluateJavascript("window.BuluDiary && window.BuluDiary.applyPayload('" + encoded + "')", null);
    }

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
     * Replays state to the new listener. If ready, it sends onReady, then the last page and flip
     * state. The last error is replayed only while not ready.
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
