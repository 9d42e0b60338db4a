/*
 * Shows a grid of images that a background scan collects once storage read permission is granted,
 * and sells one in-app item that hides the remove-ads button. initData registers this activity
 * with the shared BillingManager singleton and, if no ready client exists, creates one and binds
 * the Play billing service inline, then either asks for permission or starts the scan.
 * queryOwnedPurchases and onPurchasesUpdated check whether the item named by R.string.purchase_id
 * is owned. If it is not, its SkuDetails are fetched into removeAdsSku, which the remove-ads click
 * needs before it can launch the purchase flow. onDestroy closes the client and clears every
 * listener on the manager, so the next initData must connect again.
 */
package com.valberex.cartoonfilter.ui;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BillingDependencies;
import unnamed.BillingTimeoutListener;
import unnamed.GalleryScanTask;
import unnamed.BillingLogger;
import unnamed.GalleryLoader;
import unnamed.BuyIntentCallable;
import unnamed.ReplaceBuyIntentCallable;
import unnamed.StringFormatUtil;
import unnamed.BillingClientApi;
import unnamed.BillingClientImpl;
import unnamed.BillingSetupListener;
import unnamed.BillingFlowParams;
import unnamed.PermissionUtil;
import unnamed.BillingResult;
import unnamed.AnalyticsTracker;
import unnamed.AppRuntime;
import unnamed.PurchaseState;
import unnamed.PurchasesUpdatedListener;
import unnamed.SkuDetailsResponseListener;
import unnamed.BuyIntentSimpleCallable;
import unnamed.QueryPurchasesCallable;
import unnamed.GalleryBinding;
import unnamed.QuerySkuDetailsCallable;
import unnamed.GalleryAdapter;
import unnamed.GalleryImageItem;
import unnamed.BillingServiceConnection;
import unnamed.BillingManager;
import unnamed.BillingManager.BillingFlowListener;
import unnamed.BillingManager.BillingSetupCallback;
import unnamed.BillingResponseCode;
import unnamed.GalleryView;
import unnamed.SkuIdentifier;
import unnamed.PurchaseReceiver;

public class GalleryActivity extends BaseActivity<GalleryBinding> implements GalleryAdapter.GalleryAdapterListener,
        GalleryView
{

    /**
     * Created in initData; bindAdapter passes whatever this holds, so initData must run first for
     * it to be non-null. loadGalleryImages replaces its item list on each scan.
     */
    public GalleryAdapter galleryAdapter;
    /**
     * Stays null until the sku details callback in queryOwnedPurchases gets response code 0 with a
     * non-empty list. While it is null, a click on btnRemoveAds does nothing.
     */
    public SkuDetails    removeAdsSku;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_gallery;
    }

    /**
     * The order is listener registration, billing connection, adapter creation, then permission or
     * loading. An exception thrown during the billing step leaves the adapter null and loads no
     * images.
     */
    @Override
    public void initData()
    {
        // Added on every initData call. onDestroy clears the whole list rather than removing only
        // this entry.
        BillingManager.instance.listeners.add(this);
        BillingManager billingManager = BillingManager.instance;
        BillingClientApi billingClient = billingManager.billingClient;

        // Connect to the Play billing service unless a ready client already exists
        startConnection:
        {
            // The whole block is skipped when a client exists and reports ready. Otherwise a new
            // BillingClientImpl replaces whatever the manager held before.
            if (billingClient == null || !billingClient.isReady())
            {
                PurchasesUpdatedListener purchasesUpdatedListener = billingManager.purchasesUpdatedListener;
                if (purchasesUpdatedListener == null)
                {
                    // Thrown before any client is created, so the manager keeps its previous
                    // billingClient and initData stops here.
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                BillingClientImpl clientImpl = new BillingClientImpl(null, this, purchasesUpdatedListener);
                billingManager.billingClient = clientImpl;
                BillingSetupListener setupListener = billingManager.billingSetupListener;
                BillingResult setupResult;
                // If the new client already reports ready, BillingResponseCode.i goes straight to
                // the setup listener and no bind is attempted.
                if (clientImpl.isReady())
                {
                    BillingLogger.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                    setupResult = BillingResponseCode.i;
                } else
                {
                    int state = clientImpl.a;
                    // Field a picks the branch: 1 logs a connection already in progress and gives
                    // c, 3 logs a closed client and gives j, and any other value starts a new
                    // bind.
                    if (state == 1)
                    {
                        BillingLogger.logWarn("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        setupResult = BillingResponseCode.c;
                    } else if (state == 3)
                    {
                        BillingLogger.logWarn("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        setupResult = BillingResponseCode.j;
                    } else
                    {
                        // Set to 1 before the bind is tried, so a repeated call meanwhile takes
                        // the branch for value 1. Every failure path below resets it to 0.
                        clientImpl.a = 1;
                        BillingDependencies dependencies = clientImpl.d;
                        PurchaseReceiver receiver = dependencies.receiver;
                        Context context = dependencies.context;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The registered flag keeps the same receiver from being registered twice.
                        // It is set only after registerReceiver has returned.
                        if (!receiver.registered)
                        {
                            context.registerReceiver(receiver.owner.receiver, filter);
                            receiver.registered = true;
                        }
                        BillingLogger.logVerbose("BillingClient", "Starting in-app billing setup.");
                        // Stored in g and also used by onDestroy to unbind. It holds
                        // setupListener, and on a successful bind this method does not call that
                        // listener itself.
                        clientImpl.g = new BillingServiceConnection(clientImpl, setupListener);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // The bind intent is limited to the com.android.vending package, and only
                        // the first resolved service is used.
                        List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty())
                        {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null)
                            {
                                String packageName = serviceInfo.packageName;
                                String className = serviceInfo.name;
                                String warning;
                                // The service is accepted only if it belongs to
                                // com.android.vending and has a class name. Otherwise a warning is
                                // logged and the code falls through to the failure result.
                                if ("com.android.vending".equals(packageName) && className != null)
                                {
                                    ComponentName component = new ComponentName(packageName, className);
                                    Intent serviceIntent = new Intent(intent);
                                    serviceIntent.setComponent(component);
                                    serviceIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                                    // When bindService returns true, the labelled break leaves the
                                    // block and skips the setup callback below. When it returns
                                    // false, the blocked-connection warning is logged instead.
                                    if (clientImpl.e.bindService(serviceIntent, clientImpl.g, Context.BIND_AUTO_CREATE))
                                    {
                                        BillingLogger.logVerbose("BillingClient", "Service was bonded successfully.");
                                        break startConnection;
                                    }
                                    warning = "Connection to Billing service is blocked.";
                                } else
                                {
                                    warning = "The device doesn't have valid Play Store.";
                                }
                                BillingLogger.logWarn("BillingClient", warning);
                            }
                        }
                        // Reached when no service resolves, when serviceInfo is null, when the
                        // package does not match, or when bindService fails. The result b then
                        // goes to setupListener, which is cast to BillingSetupCallback, and that
                        // cast throws ClassCastException if the listener is some other type.
                        clientImpl.a = 0;
                        BillingLogger.logVerbose("BillingClient", "Billing service unavailable on device.");
                        setupResult = BillingResponseCode.b;
                    }
                }
                ((BillingSetupCallback) setupListener).a(setupResult);
            }
        }

        galleryAdapter = new GalleryAdapter(this);
        // If read permission is missing, loading waits for onRequestPermissionsResult. If it is
        // granted, the scan starts at once.
        if (!PermissionUtil.hasPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE))
            requestPermission();
        else loadGalleryImages();
    }

    @Override
    public void bindAdapter()
    {
        // Passes galleryAdapter to the binding's adapter setter.
        binding.setAdapter(galleryAdapter);
    }

    @Override
    public void setListeners()
    {
        // The activity is the click listener for both views, and these are the two ids that
        // onViewClicked tells apart.
        binding.imgReload.setOnClickListener(this);
        binding.btnRemoveAds.setOnClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume while read permission is held, so each resume starts a new scan and
        // swaps in a fresh list.
        if (checkPermission()) loadGalleryImages();
    }

    @Override
    public void onViewReady()
    {

    }

    /**
     * Checks only the read permission, although requestPermission asks for both read and write.
     */
    private boolean checkPermission()
    {
        return PermissionUtil.hasPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void requestPermission()
    {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Below API level M nothing is requested, because those versions grant permissions at
        // install. The reload button keeps its current visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Request code 1 is the only code that onRequestPermissionsResult acts on.
            requestPermissions(permission, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Any other request code skips the grant check and falls through to showing the reload
        // button.
        if (requestCode == 1)
        {
            boolean allAccepted = true;
            // A single denied entry clears allAccepted. An empty grantResults array leaves it true
            // and takes the loading branch.
            for (int i : grantResults)
                if (i == PackageManager.PERMISSION_DENIED)
                {
                    allAccepted = false;
                    break;
                }

            if (allAccepted)
            {
                loadGalleryImages();
                binding.imgReload.setVisibility(View.INVISIBLE);
                return;
            }
        }

        // On denial the reload button is shown so the user can ask again, and the spinner is
        // hidden because no scan is running.
        binding.imgReload.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewClicked(int viewId)
    {
        // imgReload only requests permission again when it is still missing. If permission is
        // already held, the click does nothing, and reloading is left to onResume.
        if (viewId == R.id.imgReload)
        {
            if (!PermissionUtil.hasPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE))
                requestPermission();
        } else if (viewId == R.id.btnRemoveAds)
        {
            // A click before the sku details have arrived is ignored silently.
            SkuDetails skuDetails = removeAdsSku;
            if (skuDetails != null)
            {
                BillingManager billingManager = BillingManager.instance;
                // Apart from the null check on removeAdsSku, the only guard is the client's
                // readiness. When the client is not ready the click is dropped and no listener is
                // called.
                if (billingManager.billingClient.isReady())
                {
                    // Build the flow params for the remove-ads item
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    // The list always holds exactly one item, removeAdsSku, so the single-item
                    // path runs below.
                    skuDetailsList.add(skuDetails);
                    if (skuDetailsList.isEmpty())
                    {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int size = skuDetailsList.size();
                    for (int i = 0; i < size; i++)
                    {
                        if (skuDetailsList.get(i) == null)
                        {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    // Runs only for more than one sku, so it is skipped for this single item. When
                    // it does run, items of type play_pass_subs are exempt from both the same-type
                    // check and the same-package check.
                    if (skuDetailsList.size() > 1)
                    {
                        SkuDetails first = skuDetailsList.get(0);
                        String firstType = first.getType();
                        int typeCount = skuDetailsList.size();
                        for (int i = 0; i < typeCount; i++)
                        {
                            SkuDetails other = skuDetailsList.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !firstType.equals(other.getType()))
                            {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackage = first.c();
                        int packageCount = skuDetailsList.size();
                        for (int i = 0; i < packageCount; i++)
                        {
                            SkuDetails other = skuDetailsList.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !firstPackage.equals(other.c()))
                            {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    BillingFlowParams flowParams = new BillingFlowParams();
                    // Field a is true when the first sku's c() is non-empty. Every other optional
                    // field is cleared, and g holds the sku list that the launch reads.
                    flowParams.a = !skuDetailsList.get(0).c().isEmpty();
                    flowParams.b = null;
                    flowParams.e = null;
                    flowParams.c = null;
                    flowParams.d = null;
                    flowParams.f = 0;
                    flowParams.g = skuDetailsList;
                    flowParams.h = false;

                    // Launch the billing flow
                    BillingClientImpl clientImpl = (BillingClientImpl) billingManager.billingClient;
                    BillingResult result;
                    // Readiness is checked again here. A client that is not ready gives j, which
                    // is passed to the flow listener.
                    if (!clientImpl.isReady())
                    {
                        result = BillingResponseCode.j;
                    } else
                    {
                        ArrayList<SkuDetails> skus = new ArrayList<>();
                        skus.addAll(flowParams.g);
                        SkuDetails details = skus.get(0);
                        String skuType = details.getType();
                        // A sku of type subs is refused with result l when field h is false.
                        if (skuType.equals("subs") && !clientImpl.h)
                        {
                            BillingLogger.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                            result = BillingResponseCode.l;
                        } else
                        {
                            // Field c was set to null above, so this branch is not taken from this
                            // caller.
                            String skuToReplace = flowParams.c;
                            if (skuToReplace != null && !clientImpl.i)
                            {
                                BillingLogger.logWarn("BillingClient",
                                        "Current client doesn't support subscriptions update.");
                                result = BillingResponseCode.m;
                            } else if (!(!flowParams.h && flowParams.b == null && flowParams.e == null
                                    && flowParams.f == 0 && !flowParams.a) && !clientImpl.k)
                            {
                                // Reached when any extra parameter (h, b, e, a non-zero f, or a)
                                // is set and k is false. From this caller only a can be set, from
                                // a non-empty c() on the sku.
                                BillingLogger.logWarn("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = BillingResponseCode.f;
                            } else
                            {
                                // A single sku always passes this test. Two or more need p to be
                                // true, otherwise the code drops to the multi-item warning with
                                // result n.
                                if (skus.size() <= 1 || clientImpl.p)
                                {
                                    String skuList = "";
                                    // Builds a comma-separated text of the skus for logging. For
                                    // two items it yields "A, B", and one item gets no separator.
                                    for (int i = 0; i < skus.size(); i++)
                                    {
                                        String prefix = String.valueOf(skuList);
                                        String item = String.valueOf(skus.get(i));
                                        skuList = StringFormatUtil.concatTwo(
                                                new StringBuilder(prefix.length() + item.length()), prefix, item);
                                        if (i < skus.size() - 1)
                                        {
                                            skuList = String.valueOf(skuList).concat(", ");
                                        }
                                    }
                                    int skuListLength = String.valueOf(skuList).length();
                                    int skuTypeLength = skuType.length();
                                    // The 41 sizes the builder for the two fixed phrases plus the
                                    // sku list and type lengths.
                                    BillingLogger.logVerbose("BillingClient",
                                            StringFormatUtil.concatFour(new StringBuilder(skuListLength + 41 + skuTypeLength),
                                                    "Constructing buy intent for ", skuList, ", item type: ", skuType));
                                    BillingResult failure;
                                    Callable callable;
                                    // When k is true, the request carries a full parameter bundle
                                    // sent through BuyIntentCallable. Otherwise one of two simpler
                                    // callables is used, and neither takes the bundle.
                                    if (clientImpl.k)
                                    {
                                        boolean pendingSupported = clientImpl.l;
                                        boolean pendingEnabled = clientImpl.q;
                                        String libraryVersion = clientImpl.b;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = flowParams.f;
                                        // Optional keys are added only when they are set, so the
                                        // cleared fields of flowParams add nothing. With f equal
                                        // to 0, prorationMode is left out.
                                        if (prorationMode != 0)
                                        {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b))
                                        {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.e))
                                        {
                                            bundle.putString("obfuscatedProfileId", flowParams.e);
                                        }
                                        if (flowParams.h)
                                        {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c))
                                        {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d))
                                        {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.d);
                                        }
                                        if (!TextUtils.isEmpty(null))
                                        {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null))
                                        {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is added only when both l and q
                                        // are true.
                                        if (pendingSupported && pendingEnabled)
                                        {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        int skuCount = skus.size();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        // detailsTokens gets only the non-empty tokens. The three
                                        // offer lists get one entry per sku, even if it is empty
                                        // or 0, so their positions match the sku order. The has
                                        // flags record whether any entry is non-empty or non-zero.
                                        for (int i = 0; i < skuCount; i++)
                                        {
                                            SkuDetails item = skus.get(i);
                                            if (!item.b.optString("skuDetailsToken").isEmpty())
                                            {
                                                detailsTokens.add(item.b.optString("skuDetailsToken"));
                                            }
                                            String originalJson = item.a;
                                            String offerIdToken = "";
                                            // The token comes from parsing the sku's JSON in field
                                            // a. A JSONException leaves it empty, so that sku
                                            // counts as having no offer id token.
                                            try
                                            {
                                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                            } catch (JSONException e)
                                            {
                                            }
                                            String offerId = item.b.optString("offer_id");
                                            int offerType = item.b.optInt("offer_type");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferType |= offerType != 0;
                                        }
                                        if (!detailsTokens.isEmpty())
                                        {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        // If any sku carries an offer id token and n is false, the
                                        // flow listener receives g and the method returns without
                                        // launching anything.
                                        if (hasOfferIdToken)
                                        {
                                            if (!clientImpl.n)
                                            {
                                                failure = BillingResponseCode.g;
                                                ((BillingFlowListener) clientImpl.d.receiver.listener).a(failure, null);
                                                return;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId)
                                        {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType)
                                        {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        boolean hasSkuPackageName;
                                        // hasSkuPackageName feeds the choice of apiVersion below,
                                        // as well as whether skuPackageName is put in the bundle.
                                        if (!TextUtils.isEmpty(details.c()))
                                        {
                                            bundle.putString("skuPackageName", details.c());
                                            hasSkuPackageName = true;
                                        } else
                                        {
                                            hasSkuPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null))
                                        {
                                            bundle.putString("accountName", null);
                                        }
                                        // The first sku is the primary item, and the rest are sent
                                        // from index 1 in parallel lists of ids and types. With a
                                        // single sku this is skipped.
                                        if (skus.size() > 1)
                                        {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                            for (int i = 1; i < skus.size(); i++)
                                            {
                                                additionalSkus.add(skus.get(i).getSku());
                                                additionalSkuTypes.add(skus.get(i).getType());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        // PROXY_PACKAGE is read from the intent that started this
                                        // activity. If that package is not installed, its version
                                        // is sent as the literal "package not found".
                                        if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE")))
                                        {
                                            String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try
                                            {
                                                bundle.putString("proxyPackageVersion",
                                                        clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e)
                                            {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Traced: when o is true and the sku has a package name
                                        // the value is 15. Otherwise it is 9 when l is true, 7
                                        // when flowParams.h is true, and 6 in every other case.
                                        // For example, o false and l true gives 9.
                                        int apiVersion = clientImpl.o && hasSkuPackageName ? 15
                                                : clientImpl.l ? 9 : flowParams.h ? 7 : 6;
                                        callable = new BuyIntentCallable(clientImpl, apiVersion, details, skuType, flowParams, bundle);
                                    } else
                                    {
                                        // Without k, a non-null skuToReplace selects
                                        // ReplaceBuyIntentCallable and a null one selects
                                        // BuyIntentSimpleCallable.
                                        callable = skuToReplace != null
                                                ? new ReplaceBuyIntentCallable(clientImpl, flowParams, details)
                                                : new BuyIntentSimpleCallable(clientImpl, details, skuType);
                                    }
                                    // The callable runs through the client's c with a 5000 ms
                                    // limit, and the get below blocks the calling thread for up to
                                    // the same 5000 ms.
                                    Future future = clientImpl.c(callable, 5000L, null);
                                    try
                                    {
                                        Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // Any non-zero response code is wrapped in a new
                                        // BillingResult and handed to clientImpl.b, and the method
                                        // returns without starting the purchase screen.
                                        int responseCode = BillingLogger.getResponseCode(buyBundle, "BillingClient");
                                        BillingLogger.getDebugMessage(buyBundle, "BillingClient");
                                        if (responseCode != 0)
                                        {
                                            // 52 sizes the builder for the fixed text plus the
                                            // digits of the code.
                                            BillingLogger.logWarn("BillingClient",
                                                    new StringBuilder(52)
                                                            .append("Unable to buy item, Error response code: ").append(responseCode)
                                                            .toString());
                                            BillingResult errorResult = new BillingResult();
                                            errorResult.a = responseCode;
                                            clientImpl.b(errorResult);
                                            return;
                                        }
                                        // With code 0, the PendingIntent under BUY_INTENT is
                                        // forwarded to ProxyBillingActivity, which is started from
                                        // this activity. The purchase outcome is not handled in
                                        // this method.
                                        Intent intent = new Intent(this, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                        startActivity(intent);
                                    } catch (TimeoutException | CancellationException e)
                                    {
                                        // A timeout or cancellation reports k to the flow
                                        // listener. Any other exception reports j at the branch
                                        // below. Both return without a launch.
                                        int skuListSize = String.valueOf(skuList).length();
                                        BillingLogger.logWarn("BillingClient",
                                                new StringBuilder(skuListSize + 68)
                                                        .append("Time out while launching billing flow: ; for sku: ").append(skuList)
                                                        .append("; try to reconnect").toString());
                                        failure = BillingResponseCode.k;
                                        ((BillingFlowListener) clientImpl.d.receiver.listener).a(failure, null);
                                        return;
                                    } catch (Exception e)
                                    {
                                        int skuListSize = String.valueOf(skuList).length();
                                        BillingLogger.logWarn("BillingClient",
                                                new StringBuilder(skuListSize + 69)
                                                        .append("Exception while launching billing flow: ; for sku: ")
                                                        .append(skuList).append("; try to reconnect").toString());
                                        failure = BillingResponseCode.j;
                                        ((BillingFlowListener) clientImpl.d.receiver.listener).a(failure, null);
                                        return;
                                    }
                                    BillingResult launchResult = BillingResponseCode.i;
                                    return;
                                }
                                // Reached only when there is more than one sku and p is false.
                                BillingLogger.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = BillingResponseCode.n;
                            }
                        }
                    }
                    ((BillingFlowListener) clientImpl.d.receiver.listener).a(result, null);
                }
            }
        }
    }

    /**
     * Each call starts a separate scan and ends by replacing the adapter list, so overlapping
     * calls each deliver their own list.
     */
    public final void loadGalleryImages()
    {
        // One executor from the shared AppRuntime loader runs the outer lambda, and that lambda
        // then submits the scan task to the same executor through invokeAll.
        GalleryLoader galleryLoader = AppRuntime.galleryLoader;
        ArrayList<GalleryImageItem> images = new ArrayList<>();
        ArrayList<GalleryScanTask> tasks = new ArrayList<>();
        // The scan task is given the images list to fill. The same list object is later handed to
        // the adapter.
        tasks.add(new GalleryScanTask(galleryLoader, images));
        // The scan runs off the UI thread; its list is handed to the adapter on the UI thread.
        galleryLoader.executor.execute(() -> {
        try
        {
            // invokeAll waits until the scan task has finished, so images is complete before the
            // UI update. Any exception skips the update, which leaves the spinner and the old list
            // in place.
            galleryLoader.executor.invokeAll(tasks);
            runOnUiThread(() -> {
            binding.progressBar.setVisibility(View.GONE);
            // The adapter takes the list by reference, and notifyDataSetChanged redraws every row.
            galleryAdapter.items = images;
            galleryAdapter.notifyDataSetChanged();
            });
        } catch (Exception e)
        {
        }
        });
    }

    // ========== BILLING ========
    @Override
    public void onPurchasesUpdated(int resultCode, List<Purchase> purchases)
    {
        // Only result code 0 is acted on. Each purchase whose productId matches
        // R.string.purchase_id calls onPurchaseUnlocked once, so duplicate matches call it again.
        if (resultCode == 0)
        {
            for (Purchase purchase : purchases)
            {
                // optString gives an empty string when productId is missing, so that purchase
                // fails the match and is skipped.
                String pId = purchase.c.optString("productId");
                if (pId.equals(getString(R.string.purchase_id)))
                {
                    onPurchaseUnlocked();
                }
            }
        }
    }

    /**
     * Any code other than 0 does nothing, so the remove-ads button keeps the visibility it already
     * has.
     */
    @Override
    public void queryOwnedPurchases(int billingResultCode)
    {
        if (billingResultCode == 0)
        {
            BillingManager billingManager = BillingManager.instance;
            String purchaseId = getString(R.string.purchase_id);
            List<Purchase> purchases;
            queryPurchases:
            {
                // When the client is not ready, the code falls to the empty list below, and the
                // item is treated as not owned.
                if (billingManager.billingClient.isReady())
                {
                    BillingClientImpl clientImpl = (BillingClientImpl) billingManager.billingClient;
                    Purchase.PurchasesResult purchasesResult;
                    if (!clientImpl.isReady())
                    {
                        purchasesResult = new Purchase.PurchasesResult(BillingResponseCode.j, null);
                    } else if (TextUtils.isEmpty("inapp"))
                    {
                        BillingLogger.logWarn("BillingClient", "Please provide a valid SKU type.");
                        purchasesResult = new Purchase.PurchasesResult(BillingResponseCode.e, null);
                    } else
                    {
                        // The query blocks the calling thread for up to 5000 ms. A timeout gives k
                        // and any other exception gives h, so both end as an empty list.
                        Future future = clientImpl.c(new QueryPurchasesCallable(clientImpl, "inapp"), 5000L, null);
                        try
                        {
                            purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException | CancellationException e)
                        {
                            purchasesResult = new Purchase.PurchasesResult(BillingResponseCode.k, null);
                        } catch (Exception e)
                        {
                            purchasesResult = new Purchase.PurchasesResult(BillingResponseCode.h, null);
                        }
                    }
                    // Only code 0 in the result's b keeps the returned list. Every other outcome
                    // falls through to the empty list.
                    if (purchasesResult.b.a == 0)
                    {
                        purchases = purchasesResult.a;
                        break queryPurchases;
                    }
                }
                purchases = new ArrayList<>();
            }

            // The first matching productId ends the search.
            boolean isFound = false;
            for (Purchase purchase : purchases)
            {
                if (purchase.c.optString("productId").equals(purchaseId))
                {
                    isFound = true;
                    break;
                }
            }

            if (isFound) onPurchaseUnlocked();
            else
            {
                // Not owned: the button is shown, the analytics flag and PurchaseState are reset
                // to false, and PurchaseState is refreshed. The sku details are then fetched so
                // the button has an item to buy.
                binding.btnRemoveAds.setVisibility(View.VISIBLE);

                AnalyticsTracker.instance.putBoolean("purchase", false);
                PurchaseState purchaseState = PurchaseState.instance;
                purchaseState.purchased = false;
                purchaseState.refresh();

                /* load SkuDetails */
                List<String> skuIds = new ArrayList<>();
                skuIds.add(getString(R.string.purchase_id));

                BillingManager skuManager = BillingManager.instance;
                // The first SkuDetails is stored only for code 0 with a non-empty list. Any other
                // result leaves removeAdsSku as it was, either null or the value from an earlier
                // call.
                SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener()
                {
                    @Override
                    public void a(BillingResult billingResult, List<SkuDetails> skuDetailsList)
                    {
                        if (billingResult.a == 0 && skuDetailsList != null && skuDetailsList.size() > 0)
                        {
                            removeAdsSku = skuDetailsList.get(0);
                        }
                    }
                };
                // If the client is not ready, no query is made and the listener is never called,
                // so removeAdsSku stays null.
                if (skuManager.billingClient.isReady())
                {
                    ArrayList<String> skuList = new ArrayList<>(skuIds);
                    BillingClientImpl clientImpl = (BillingClientImpl) skuManager.billingClient;
                    BillingResult result;
                    if (!clientImpl.isReady())
                    {
                        result = BillingResponseCode.j;
                    } else if (TextUtils.isEmpty("inapp"))
                    {
                        BillingLogger.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        result = BillingResponseCode.e;
                    } else
                    {
                        ArrayList<SkuIdentifier> skuIdentifiers = new ArrayList<>();
                        for (String sku : skuList)
                        {
                            // An empty purchase_id string throws IllegalArgumentException here,
                            // before anything is submitted.
                            if (TextUtils.isEmpty(sku))
                            {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            skuIdentifiers.add(new SkuIdentifier(sku));
                        }
                        // The query runs through c with a 30000 ms limit and a
                        // BillingTimeoutListener wrapping the same listener. A non-null future
                        // means the listener answers later, so the method returns.
                        if (clientImpl.c(new QuerySkuDetailsCallable(clientImpl, "inapp", skuIdentifiers, skuDetailsListener),
                                30000L, new BillingTimeoutListener(skuDetailsListener)) != null)
                        {
                            return;
                        }
                        int state = clientImpl.a;
                        // A null future gives j when a is 0 or 3, and h for any other value. For
                        // example, a client closed by onDestroy has a equal to 3 and gives j.
                        result = state != 0 && state != 3 ? BillingResponseCode.h : BillingResponseCode.j;
                    }
                    // The listener receives a null list here, so it leaves removeAdsSku unchanged.
                    skuDetailsListener.a(result, null);
                }
            }
        }
    }

    /**
     * Records ownership in the analytics tracker and in the shared PurchaseState, then hides
     * btnRemoveAds.
     */
    public final void onPurchaseUnlocked()
    {
        AnalyticsTracker.instance.putBoolean("purchase", true);
        PurchaseState.instance.purchased = true;

        binding.btnRemoveAds.setVisibility(View.GONE);
    }

    /**
     * Runs after super.onDestroy and tears down the shared client. Other users of
     * BillingManager.instance are affected as well.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        BillingManager billingManager = BillingManager.instance;
        BillingClientApi billingClient = billingManager.billingClient;
        // With no client, only the listener list is cleared.
        if (billingClient != null)
        {
            // End the billing service connection
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            try
            {
                // The connection's listener is cleared and disconnected is set while
                // connection.lock is held. This happens before any unbind.
                clientImpl.d.destroy();
                BillingServiceConnection connection = clientImpl.g;
                if (connection != null)
                {
                    synchronized (connection.lock)
                    {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // The service is unbound only when both g and f are non-null. f is cleared either
                // way.
                if (clientImpl.g != null && clientImpl.f != null)
                {
                    BillingLogger.logVerbose("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                // shutdownNow interrupts any running tasks, and the field is nulled so this
                // executor is not used again.
                ExecutorService executor = clientImpl.r;
                if (executor != null)
                {
                    executor.shutdownNow();
                    clientImpl.r = null;
                }
            } catch (Exception e)
            {
                String message = String.valueOf(e);
                int capacity = message.length() + 48;
                BillingLogger.logWarn("BillingClient",
                        new StringBuilder(capacity).append("There was an exception while ending connection: ").append(message)
                                .toString());
            } finally
            {
                // Runs even if teardown throws, so a is always 3 afterwards. initData, finding the
                // client not ready, builds a new BillingClientImpl instead of reusing this one.
                clientImpl.a = 3;
            }
        }
        // Clears every listener on the shared manager, not only this activity's own entry.
        billingManager.listeners.clear();
    }
}
