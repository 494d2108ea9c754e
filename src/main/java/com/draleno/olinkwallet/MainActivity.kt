/*
 * Shows the user's wallet card and account on one screen. onCreate restores the card from the
 * CardPrefs preferences and cached transactions from offline_data, then the screen refreshes from
 * the users Firestore document on every resume and on pull-to-refresh. Click, Firestore and HTTP
 * results are handled by separate listener and callback classes, each built with this activity and
 * an integer code; they read and write its public fields and views, so those fields are state
 * shared between the activity and its listeners. Card actions are JSON POSTs sent through OkHttp
 * with Firebase Performance tracing, and they need their lateinit URLs assigned before they run.
 */
package com.draleno.olinkwallet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.listeners.ReferrerUnfreezeCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.listeners.DepositReferralFailureListener
import de.hdodenhof.circleimageview.CircleImageView

import androidx.appcompat.app.AlertDialog

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException

import app.listeners.AccountStatusListener
import app.listeners.MainClickListener
import app.listeners.SuccessDispatcher
import app.listeners.TaggedAdapter
import app.listeners.ToggleVisibilityClickListener
import app.listeners.UpdateStateListener
import app.listeners.UpdateSuccessListener

import app.history.TransactionAdapter

import app.callbacks.CallbackHandler

import tokens.TokenCompleteListener

import app.http.TaggedDelegate

class MainActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    @JvmField var isFirstLoad = true
    lateinit var loadingBar: ProgressBar
    lateinit var secondaryLoadingBar: ProgressBar
    lateinit var transactionList: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var profileImage: CircleImageView
    lateinit var closedDetailLabel: TextView
    lateinit var closedLabel: TextView
    lateinit var accountStatusLabel: TextView
    lateinit var pendingLabel: TextView
    lateinit var cardHolderNameText: TextView
    lateinit var cardStatusText: TextView
    lateinit var cardBalanceText: TextView
    lateinit var accountBalanceText: TextView
    lateinit var visibilityToggleIcon: ImageView
    /**
     * Stays 0.0 until something assigns a loaded balance.
     */
    @JvmField var accountBalance: Double = 0.0
    // What the users document gave, as AccountStatusListener writes it
    @JvmField var pendingText: String? = null
    @JvmField var closedText: String? = null
    @JvmField var closedDetailText: String? = null
    @JvmField var accountStatusText: String? = null
    @JvmField var topUpButtonLayout: String? = null
    @JvmField var transactionButtonLayout: String? = null
    @JvmField var rejectionReason: String? = null
    /**
     * Lazy, so getSharedPreferences is first called after the activity has a Context rather than
     * during construction, when it would fail.
     */
    val cardPrefs by lazy { getSharedPreferences("CardPrefs", MODE_PRIVATE) }
    val profilePrefs by lazy { getSharedPreferences("ProfilePrefs", MODE_PRIVATE) }
    /**
     * Holds the unmasked number once a saved card is found; stays empty otherwise, while the
     * TextView only ever gets the masked form.
     */
    @JvmField var cardNumber: String  = ""
    /**
     * Assigned only when a full saved card exists, so reading it without one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardCvv: String
    lateinit var cardNumberText: TextView
    lateinit var cvvText: TextView
    @JvmField var cardId: String? = null
    @JvmField var apiEndpoint: String? = null
    @JvmField var publicKey: String? = null
    lateinit var expiryText: TextView
    lateinit var freezeUrl: String
    lateinit var cardDetailsUrl: String
    lateinit var statusUrl: String
    lateinit var freezeButton: LinearLayout
    lateinit var nfcIcon: ImageView
    lateinit var unfreezeButton: LinearLayout
    lateinit var seeAllText: TextView
    @JvmField var cardType: String? = null
    lateinit var cardLogo: ImageView
    lateinit var cardBackground:ConstraintLayout
    lateinit var pendingCard: MaterialCardView
    lateinit var closedCard: MaterialCardView
    lateinit var activeCard: MaterialCardView
    lateinit var freezeCard: MaterialCardView
    /**
     * This default client is replaced in onCreate by one with 30-second timeouts; freezeCard,
     * unfreezeCard and fetchCardDetails use whichever instance is here when they run.
     */
    var httpClient = OkHttpClient()
    lateinit var pendingUrl:String
    lateinit var userId:String
    @JvmField var isLoading = false
    lateinit var firestore: FirebaseFirestore
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var cachedStatus:String
    @JvmField var pendingRequest:String = ""
    lateinit var toggleHelper: AlertDialog
    lateinit var profileImageUrl:String
    lateinit var remoteConfig: AppUpdateManager
    /**
     * Kept in a field so that the same instance registered in onCreate is the one unregistered in
     * onDestroy.
     */
    private val installStateListener = UpdateStateListener(this)

    /**
     * Callers check that the key exists first; Glide.with(this) ties the load to this activity's
     * lifecycle, and profileImage must already be bound.
     */
    fun loadProfileImage() {

        profileImageUrl = profilePrefs.getString("profileImageUrl", "")!!
        Glide.with(this).load(profileImageUrl).into(profileImage)
    }

    /**
     * A null type is treated as "Individual". The two substring checks are independent, so
     * "Business NFC" shows the NFC icon, the business background and hides the logo, while
     * "Individual" hides the icon and shows the logo.
     */
    fun applyCardType(cardType: String?) {
        val type = cardType ?: "Individual"
        if (type.contains("NFC"))
            nfcIcon.visibility = View.VISIBLE
        else
            nfcIcon.visibility = View.GONE
        if (type.contains("Business")) {
            cardBackground.setBackgroundResource(R.drawable.bg_card_business_img)
            cardLogo.visibility = View.GONE

        } else {
            cardBackground.setBackgroundResource(R.drawable.bg_card_individual_img)
            cardLogo.visibility = View.VISIBLE

        }
    }

    /**
     * Clears balance and status texts and shows the secondary bar before reloading. The swipe
     * spinner is stopped right away because loadUserData only starts an asynchronous Firestore
     * read, so secondaryLoadingBar is the indicator left showing.
     */
    override fun onRefresh() {
        secondaryLoadingBar.visibility = View.VISIBLE
        cardBalanceText.text = ""
        cardStatusText.text = ""
        accountStatusLabel.text = ""
        accountBalanceText.text = ""
        if (profilePrefs.contains("profileImageUrl")) {
            loadProfileImage()
        }
        loadUserData()
        swipeRefresh.isRefreshing = false
    }

    /**
     * The order matters: setContentView must come before any findViewById, and views must be bound
     * before listeners are attached or loadProfileImage writes into profileImage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        val mainView = findViewById<View>(R.id.main)
        // After enableEdgeToEdge the content would draw under the system bars, so the root is
        // padded by their insets; the insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // olink.updateVersion (an available version code) stands in for the Play Store's update service.
        remoteConfig = System.getProperty("olink.updateVersion")?.let { FakeAppUpdateManager(this).apply { setUpdateAvailable(it.toInt()) } }
            ?: AppUpdateManagerFactory.create(this)
        // The update check runs here with code 0 and again on each resume with code 1.
        remoteConfig.appUpdateInfo.addOnSuccessListener(UpdateSuccessListener(this,0))
        remoteConfig.registerListener(installStateListener)

        firebaseAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        // All three timeouts share one value.
        httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // The same file as cardPrefs, opened directly.
        val sharedPrefs = getSharedPreferences("CardPrefs", Context.MODE_PRIVATE)

        cardHolderNameText = findViewById(R.id.cardHolderName)
        cardNumberText = findViewById(R.id.cardNumber)
        expiryText = findViewById(R.id.expiry)
        cvvText = findViewById(R.id.cvv)
        cardBalanceText = findViewById(R.id.cardBalance)
        cardStatusText = findViewById(R.id.cardStatus)
        accountBalanceText = findViewById(R.id.account_balance_textview)
        visibilityToggleIcon = findViewById(R.id.toggleVisibilityIcon)
        accountStatusLabel = findViewById(R.id.accountStatus)
        pendingLabel = findViewById(R.id.pendingTXT)
        closedLabel = findViewById(R.id.closedTXT)
        closedDetailLabel = findViewById(R.id.closedDetailTXT)
        seeAllText = findViewById(R.id.seeAll)
        pendingCard = findViewById(R.id.pendingView)
        closedCard = findViewById(R.id.closedView)
        activeCard = findViewById(R.id.card)
        freezeCard = findViewById(R.id.freezeView)
        cardBackground = findViewById(R.id.view)
        nfcIcon = findViewById(R.id.imageViewNfc)
        cardLogo = findViewById(R.id.imageView4)
        loadingBar = findViewById(R.id.progressBar)
        secondaryLoadingBar = findViewById(R.id.progressBar2)
        // The same R.id.main view that receives the inset padding above.
        swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.main)
        swipeRefresh.setOnRefreshListener(this)
        transactionList = findViewById<RecyclerView>(R.id.recyclerViewCardTopUps)
        transactionList.layoutManager = LinearLayoutManager(this)

        freezeButton = findViewById<LinearLayout>(R.id.imageButton)
        // Each clickable view gets its own MainClickListener code, 0 through 10 in this file, and
        // the listener acts according to that code.
        freezeButton.setOnClickListener(MainClickListener(this,2))

        unfreezeButton = findViewById<LinearLayout>(R.id.imageButton1)
        unfreezeButton.setOnClickListener(MainClickListener(this,3))

        val editCards = findViewById<LinearLayout>(R.id.imageButton2)
        editCards.setOnClickListener(MainClickListener(this,4))

        val cardDetails = findViewById<LinearLayout>(R.id.imageButton3)
        cardDetails.setOnClickListener(MainClickListener(this,5))

        val details = findViewById<LinearLayout>(R.id.imageButton4)
        details.setOnClickListener(MainClickListener(this,6))

        profileImage = findViewById(R.id.profile_image)
        profileImage.setOnClickListener(MainClickListener(this,7))

        val menu = findViewById<ImageView>(R.id.menu)
        menu.setOnClickListener(MainClickListener(this,8))

        // Balance functionality
        accountBalanceText.setOnClickListener(MainClickListener(this,9))

        seeAllText.setOnClickListener(MainClickListener(this,10))

        if (profilePrefs.contains("profileImageUrl"))
            loadProfileImage()

        // The saved card is shown only when all four keys exist; otherwise activeCard keeps its
        // layout visibility and loadingBar stays visible.
        if (sharedPrefs.contains("card_number") && sharedPrefs.contains("card_holder_name") &&
            sharedPrefs.contains("cvv") && sharedPrefs.contains("expiry")) {
            val thread = Thread.currentThread()
            val threadName = thread.getName()
            activeCard.visibility = View.VISIBLE
            val name = sharedPrefs.getString("card_holder_name", "")
            val numberPlain = sharedPrefs.getString("card_number", "")
            // For example "4111111111111111" is shown as "**** **** **** 1111".
            val numberMasked = MainActivity.formatCardNumber(numberPlain!!)
            val expiry = sharedPrefs.getString("expiry", "")
            val cvvPlain = sharedPrefs.getString("cvv", "")
            // Every digit becomes "*", so "123" shows as "***".
            val cvvMasked = cvvPlain?.replace(Regex("\\d"), "*")
            cardHolderNameText.text = name
            cardNumberText.text = numberMasked
            expiryText.text = expiry
            cvvText.text = cvvMasked
            // The plain values are kept in fields for later use, unlike the masked text on screen.
            cardNumber = numberPlain
            cardCvv = cvvPlain!!
            cardType = sharedPrefs.getString("card_type", null)
            // With no saved card_type, applyCardType is skipped and the layout's default
            // background and icons remain.
            cardType?.let { applyCardType(it) }
            loadingBar.visibility = View.GONE
        }

        // load offline data
        val offlinePrefs = getSharedPreferences("offline_data", Context.MODE_PRIVATE)
        // A missing key gives "[]", and malformed JSON is replaced by an empty array, so the
        // adapter always receives a JSONArray.
        val txJsonString = offlinePrefs.getString("transactions", "[]")
        val transactions = try {
            JSONArray(txJsonString)
        } catch (e: JSONException) {
            e.printStackTrace()
            JSONArray()
        }
        val _TransactionAdapter = TransactionAdapter(transactions)
        transactionList.adapter = _TransactionAdapter

        pendingCard.setOnClickListener(MainClickListener(this, 0))
        activeCard.setOnClickListener(MainClickListener(this, 1))

    }

    /**
     * Needs userId, which only loadUserData assigns for a signed-in user. The formatter puts "$"
     * and a space before two decimals with grouping, so 1234.5 renders as "$ 1,234.50".
     * Source.SERVER skips the local cache, so the read fails rather than returning cached data
     * when the server cannot be reached; the result goes to the listeners with code 4.
     */
    fun loadBalance(){
        val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        symbols.currencySymbol = "$"
        formatter.decimalFormatSymbols = symbols
        formatter.applyPattern("\u00a4 #,##0.00")
        firestore.collection("users")
            .document(userId)
            .get(Source.SERVER)
            .addOnSuccessListener (SuccessDispatcher(this,formatter,4))
            .addOnFailureListener (DepositReferralFailureListener(this,4))
        visibilityToggleIcon.setOnClickListener(
            ToggleVisibilityClickListener(
                this,
                1
            )
        )
    }

    /**
     * Unregisters the install listener so the update manager does not keep calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteConfig.unregisterListener(installStateListener)
    }

    /**
     * Runs after every resume, so the user document reload and the messaging token fetch repeat
     * each time the screen returns, not only on pull-to-refresh.
     */
    override fun onPostResume() {
        super.onPostResume()

        if (profilePrefs.contains("profileImageUrl"))
            loadProfileImage()

        loadUserData()

        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        remoteConfig.appUpdateInfo.addOnSuccessListener(UpdateSuccessListener(this,1))
    }

    /**
     * apply() writes to disk asynchronously, but each file's in-memory values are empty as soon as
     * it returns. Four files are cleared, including OLinkWalletPrefs, which nothing in this class
     * reads.
     */
    fun clearAllPreferences() {
        getSharedPreferences("CardPrefs", MODE_PRIVATE).edit().run { clear(); apply() }
        getSharedPreferences("ProfilePrefs", MODE_PRIVATE).edit().run { clear(); apply() }
        getSharedPreferences("offline_data", Context.MODE_PRIVATE).edit().run { clear(); apply() }
        getSharedPreferences("OLinkWalletPrefs", Context.MODE_PRIVATE).edit().run { clear(); apply() }
    }

    /**
     * The payload is built by string interpolation, so a null cardId, publicKey or apiEndpoint is
     * sent as the text "null" inside quotes; cardDetailsUrl must be assigned first.
     */
    fun fetchCardDetails(){
        val jsonPayload = """{"public_key":"$publicKey","card_id":"$cardId","api_endpoint":"$apiEndpoint"}"""
        val requestBody = jsonPayload.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(cardDetailsUrl)
            .post(requestBody)
            .addHeader("accept", "application/json")
            .addHeader("content-type", "application/json")
            .build()
        // enqueue returns at once; the response reaches CallbackHandler with code 23 on an OkHttp
        // worker thread, and the Firebase wrapper records the request for performance monitoring.
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request),CallbackHandler(this,23))

    }

    /**
     * Uses a new client with OkHttp's default timeouts, not the 30-second httpClient, and sends no
     * api_endpoint; the response goes to TaggedAdapter with code 0.
     */
    fun fetchCardStatus(){
        val client = OkHttpClient()
        val jsonPayload = """{"public_key":"$publicKey","card_id":"$cardId"}"""
        val requestBody = jsonPayload.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(statusUrl)
            .post(requestBody)
            .addHeader("accept", "application/json")
            .addHeader("content-type", "application/json")
            .build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request),TaggedAdapter(this,0))
    }

    /**
     * Does nothing when no user is signed in. Otherwise it is the only place that assigns userId,
     * and AccountStatusListener with code 2 receives the server-only read of the user document.
     */
    fun loadUserData(){
        val user = firebaseAuth.currentUser
        user?.let {
            userId = it.uid
            // Fetch user data once
            firestore.collection("users")
                .document(userId)
                .get(Source.SERVER)
                .addOnCompleteListener(AccountStatusListener(this,2))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val requestCode = 100

        @JvmStatic
        fun formatCardNumber(number: String): String {
            val masked = number.replace(Regex("\\d(?=\\d{4})"), "*")
            return masked.replace(Regex("(.{4})(?!$)"), "$1 ")

        }

        @JvmStatic
        fun freezeCard(activity: MainActivity) {
            activity.secondaryLoadingBar.visibility = View.VISIBLE
            activity.cardBalanceText.visibility = View.INVISIBLE
            val mediaType = "application/json; charset=utf-8".toMediaType()
            var payload = """{"action":"freeze","card_id":"${activity.cardId}","public_key":"${activity.publicKey}"}"""
            var requestBody = payload.toRequestBody(mediaType)
            val request = Request.Builder()
                .url(activity.freezeUrl)
                .post(requestBody)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .build()
            FirebasePerfOkHttpClient.enqueue(activity.httpClient.newCall(request), TaggedDelegate(activity, 26))
        }

        @JvmStatic
        fun unfreezeCard(activity: MainActivity) {
            activity.secondaryLoadingBar.visibility = View.VISIBLE
            activity.cardBalanceText.visibility = View.INVISIBLE
            val mediaType = "application/json; charset=utf-8".toMediaType()
            var payload = """{"action":"unfreeze","card_id":"${activity.cardId}","public_key":"${activity.publicKey}"}"""
            var requestBody = payload.toRequestBody(mediaType)
            val request = Request.Builder()
                .url(activity.freezeUrl)
                .post(requestBody)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .build()
            FirebasePerfOkHttpClient.enqueue(activity.httpClient.newCall(request), ReferrerUnfreezeCallback(activity, 24))
        }

        @JvmStatic
        fun applyCardStatus(activity: MainActivity, status: String) {
            when (status) {
                "active" -> {
                    // For "active", the frozen panel is hidden, and only the freeze button is
                    // offered, with unfreeze hidden.
                    activity.freezeCard.visibility = View.GONE
                    activity.activeCard.visibility = View.VISIBLE
                    activity.freezeButton.visibility = View.VISIBLE
                    activity.unfreezeButton.visibility = View.GONE

                }
                "terminated" -> {
                    activity.freezeCard.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the card's space in the layout while the
                    // closed panel and its texts are shown.
                    activity.activeCard.visibility = View.INVISIBLE
                    activity.freezeButton.visibility = View.GONE
                    activity.unfreezeButton.visibility = View.GONE
                    activity.closedCard.visibility = View.VISIBLE
                    Toast.makeText(activity, "Card is terminated", Toast.LENGTH_SHORT).show()
                    activity.closedLabel.text = "Card Terminated"
                    activity.closedDetailLabel.text = "You card has been terminated by VISA due to multiple failed payment attempts."

                }
                "frozen" -> {
                    // For "frozen", the reverse of "active" applies: the frozen panel is shown and
                    // only the unfreeze button is offered.
                    activity.freezeCard.visibility = View.VISIBLE
                    activity.activeCard.visibility = View.INVISIBLE
                    activity.freezeButton.visibility = View.GONE
                    activity.unfreezeButton.visibility = View.VISIBLE

                }
                else -> {
                    Toast.makeText(activity, "Error checking card status", Toast.LENGTH_SHORT).show()

                }
            }
        }

    }

}
