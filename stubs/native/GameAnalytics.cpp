// Stand-in for the native core behind GameAnalyticsSDKJNI, which can't be had here. It keeps what a
// game configures and sets, checks each event against the configured rules, builds it as JSON and
// sends the queue, signed with HMAC-SHA256, to the collector (stubs/collector stands in for that)
// through libcurl and OpenSSL's libcrypto. One mutex guards its state; a JNI entry's name is
// the one javac -h gives for GameAnalyticsSDKJNI's declaration.
#include <jni.h>
#include <curl/curl.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>

#include <algorithm>
#include <cstdio>
#include <cstdlib>
#include <ctime>
#include <fstream>
#include <map>
#include <mutex>
#include <random>
#include <string>
#include <vector>

#define JNI(type, name) extern "C" JNIEXPORT type JNICALL Java_com_gameanalytics_sdk_GameAnalyticsSDKJNI_##name
#define LOCKED std::lock_guard<std::mutex> hold(lock)

typedef std::vector<std::string> Strings;
struct CppWrapper {};
struct GameAnalytics {};

namespace {

std::mutex lock;
std::string baseUrl = "http://localhost:8080", gameKey, gameSecret, userId, randomUserId, writablePath, sessionId;
std::map<std::string, std::string> fields;  // each value configured or set so far, already as JSON
Strings currencies, itemTypes, dimensions[3], queue;
bool initialized = false, inSession = false, infoLog = false, verboseLog = false;
long sessionNum = 0, transactionNum = 0;
time_t sessionStart = 0;

std::string text(JNIEnv* env, jstring value) {
  if (!value) return "";
  const char* chars = env->GetStringUTFChars(value, nullptr);
  std::string result(chars);
  env->ReleaseStringUTFChars(value, chars);
  return result;
}

std::string quote(const std::string& value) {
  std::string result = "\"";
  for (unsigned char c : value) {
    if (c == '"' || c == '\\') {
      result += '\\';
      result += c;
    } else if (c < 0x20) {
      char escaped[8];
      snprintf(escaped, sizeof escaped, "\\u%04x", c);
      result += escaped;
    } else {
      result += c;
    }
  }
  return result + "\"";
}

std::string number(double value, int digits) {
  char printed[40];
  snprintf(printed, sizeof printed, "%.*g", digits, value);
  return printed;
}

void log(const std::string& line) {
  fprintf(stderr, "GameAnalytics: %s\n", line.c_str());
  fflush(stderr);
}

bool among(const Strings& list, const std::string& value) {
  return std::find(list.begin(), list.end(), value) != list.end();
}

std::string uuid() {
  static std::mt19937_64 random{std::random_device{}()};
  std::string hex;
  for (int i = 0; i < 32; i++) hex += "0123456789abcdef"[random() % 16];
  hex[12] = '4';
  hex[16] = "89ab"[random() % 4];
  return hex.substr(0, 8) + "-" + hex.substr(8, 4) + "-" + hex.substr(12, 4) + "-" + hex.substr(16, 4) + "-" + hex.substr(20);
}

// Kept under the writable path, so that it lasts across starts; with no path, nothing is kept.
std::string readKept(const std::string& name) {
  std::string value;
  if (!writablePath.empty()) {
    std::ifstream file(writablePath + "/" + name);
    std::getline(file, value);
  }
  return value;
}

void keep(const std::string& name, const std::string& value) {
  if (!writablePath.empty()) std::ofstream(writablePath + "/" + name) << value;
}

size_t discard(char*, size_t size, size_t count, void*) {
  return size * count;
}

long post(const std::string& url, const std::string& body) {
  static CURLcode global = curl_global_init(CURL_GLOBAL_DEFAULT);
  (void) global;
  unsigned char mac[EVP_MAX_MD_SIZE];
  unsigned int macLength = 0;
  HMAC(EVP_sha256(), gameSecret.data(), (int) gameSecret.size(), (const unsigned char*) body.data(), body.size(), mac, &macLength);
  std::string signature(4 * ((macLength + 2) / 3) + 1, '\0');
  EVP_EncodeBlock((unsigned char*) &signature[0], mac, (int) macLength);
  signature.pop_back();

  CURL* curl = curl_easy_init();
  curl_slist* headers = curl_slist_append(nullptr, "Content-Type: application/json");
  headers = curl_slist_append(headers, ("Authorization: " + signature).c_str());
  curl_easy_setopt(curl, CURLOPT_URL, url.c_str());
  curl_easy_setopt(curl, CURLOPT_HTTPHEADER, headers);
  curl_easy_setopt(curl, CURLOPT_POSTFIELDS, body.c_str());
  curl_easy_setopt(curl, CURLOPT_POSTFIELDSIZE, (long) body.size());
  curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, discard);
  curl_easy_setopt(curl, CURLOPT_NOSIGNAL, 1L);
  curl_easy_setopt(curl, CURLOPT_TIMEOUT, 10L);
  long status = 0;
  if (curl_easy_perform(curl) == CURLE_OK) curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, &status);
  curl_slist_free_all(headers);
  curl_easy_cleanup(curl);
  if (verboseLog) log("Verbose: POST " + url + " " + body + " -> status " + std::to_string(status));
  return status;
}

void send() {
  std::string body = "[";
  for (size_t i = 0; i < queue.size(); i++) body += (i ? "," : "") + queue[i];
  long status = post(baseUrl + "/v2/" + gameKey + "/events", body + "]");
  if (status >= 200 && status < 300) {
    queue.clear();
  } else {
    log("Warning: events not sent (status " + std::to_string(status) + "), kept for the next send");
  }
}

// Queues one event with the fields every event carries, then sends the queue.
void add(const std::string& category, const std::string& eventId, const std::string& own) {
  std::string event = "{\"category\":" + quote(category);
  if (!eventId.empty()) event += ",\"event_id\":" + quote(eventId);
  event += own + ",\"v\":2,\"client_ts\":" + std::to_string(time(nullptr)) + ",\"session_id\":" + quote(sessionId) +
           ",\"session_num\":" + std::to_string(sessionNum) + ",\"user_id\":" + quote(userId.empty() ? randomUserId : userId);
  for (const auto& field : fields) event += ",\"" + field.first + "\":" + field.second;
  queue.push_back(event + "}");
  if (infoLog) log("Info: queued " + category + (eventId.empty() ? "" : " " + eventId));
  send();
}

bool ready(const char* kind) {
  if (!initialized) log(std::string("Warning: ") + kind + " event before initialize; nothing queued");
  return initialized;
}

void refuse(const char* kind, const std::string& reason) {
  log(std::string("Warning: ") + kind + " event refused: " + reason);
}

void startSession() {
  sessionId = uuid();
  std::string kept = readKept("ga_session_num");
  sessionNum = (kept.empty() ? sessionNum : std::atol(kept.c_str())) + 1;
  keep("ga_session_num", std::to_string(sessionNum));
  sessionStart = time(nullptr);
  inSession = true;
  add("user", "", "");
}

void endSession() {
  if (!inSession) return;
  inSession = false;
  add("session_end", "", ",\"length\":" + std::to_string(time(nullptr) - sessionStart));
}

Strings copy(jlong vector) {
  return vector ? *(Strings*) vector : Strings();
}

void setString(const char* key, JNIEnv* env, jstring value) {
  LOCKED;
  fields[key] = quote(text(env, value));
}

void setBool(const char* key, jboolean value) {
  LOCKED;
  fields[key] = value ? "true" : "false";
}

void setDimension(int slot, JNIEnv* env, jstring value) {
  LOCKED;
  std::string dimension = text(env, value), key = "custom_0" + std::to_string(slot + 1);
  if (dimension.empty()) {
    fields.erase(key);
  } else if (!among(dimensions[slot], dimension)) {
    log("Warning: " + dimension + " is not among the available custom dimensions 0" + std::to_string(slot + 1));
  } else {
    fields[key] = quote(dimension);
  }
}

void business(JNIEnv* env, jstring currency, jint amount, jstring itemType, jstring itemId, jstring cartType, const std::string& receiptInfo) {
  LOCKED;
  std::string code = text(env, currency), type = text(env, itemType), id = text(env, itemId);
  if (!ready("business")) return;
  if (code.size() != 3 || code.find_first_not_of("ABCDEFGHIJKLMNOPQRSTUVWXYZ") != std::string::npos)
    return refuse("business", "currency " + code + " is not three capital letters");
  if (type.empty() || id.empty()) return refuse("business", "empty item type or item id");
  add("business", type + ":" + id, ",\"amount\":" + std::to_string(amount) + ",\"currency\":" + quote(code) +
      ",\"cart_type\":" + quote(text(env, cartType)) + ",\"transaction_num\":" + std::to_string(++transactionNum) + receiptInfo);
}

std::string receiptInfo(JNIEnv* env, jstring receipt, jstring store, jstring signature) {
  std::string info = ",\"receipt_info\":{\"receipt\":" + quote(text(env, receipt)) + ",\"store\":" + quote(text(env, store));
  if (signature) info += ",\"signature\":" + quote(text(env, signature));
  return info + "}";
}

void progression(JNIEnv* env, jint status, jstring progression01, jstring progression02, jstring progression03, const std::string& score) {
  LOCKED;
  static const char* names[] = {"", "Start", "Complete", "Fail"};
  std::string first = text(env, progression01), second = text(env, progression02), third = text(env, progression03);
  if (!ready("progression")) return;
  if (first.empty()) return refuse("progression", "empty progression01");
  if (!third.empty() && second.empty()) return refuse("progression", "progression03 without progression02");
  std::string eventId = std::string(names[status]) + ":" + first + (second.empty() ? "" : ":" + second) + (third.empty() ? "" : ":" + third);
  add("progression", eventId, score.empty() ? "" : ",\"score\":" + score);
}

void design(JNIEnv* env, jstring eventId, const std::string& value) {
  LOCKED;
  std::string id = text(env, eventId);
  if (!ready("design")) return;
  Strings parts(1);
  for (char c : id) {
    if (c == ':') parts.emplace_back();
    else parts.back() += c;
  }
  if (parts.size() > 5) return refuse("design", "event id " + id + " has more than five parts");
  if (among(parts, "")) return refuse("design", "event id " + id + " is or has an empty part");
  add("design", id, value.empty() ? "" : ",\"value\":" + value);
}

}  // namespace

// The native string vector behind StringVector.
JNI(jlong, new_1StringVector_1_1SWIG_10)(JNIEnv*, jclass) { return (jlong) new Strings(); }
JNI(jlong, new_1StringVector_1_1SWIG_11)(JNIEnv*, jclass, jlong n) { return (jlong) new Strings((size_t) n); }
JNI(jlong, StringVector_1size)(JNIEnv*, jclass, jlong v, jobject) { return (jlong) ((Strings*) v)->size(); }
JNI(jlong, StringVector_1capacity)(JNIEnv*, jclass, jlong v, jobject) { return (jlong) ((Strings*) v)->capacity(); }
JNI(void, StringVector_1reserve)(JNIEnv*, jclass, jlong v, jobject, jlong n) { ((Strings*) v)->reserve((size_t) n); }
JNI(jboolean, StringVector_1isEmpty)(JNIEnv*, jclass, jlong v, jobject) { return ((Strings*) v)->empty(); }
JNI(void, StringVector_1clear)(JNIEnv*, jclass, jlong v, jobject) { ((Strings*) v)->clear(); }
JNI(void, StringVector_1add)(JNIEnv* env, jclass, jlong v, jobject, jstring x) { ((Strings*) v)->push_back(text(env, x)); }
JNI(void, delete_1StringVector)(JNIEnv*, jclass, jlong v) { delete (Strings*) v; }

static bool outside(JNIEnv* env, jlong v, jint i) {
  if (i >= 0 && (size_t) i < ((Strings*) v)->size()) return false;
  env->ThrowNew(env->FindClass("java/lang/IndexOutOfBoundsException"), ("index " + std::to_string(i) + " outside the vector").c_str());
  return true;
}

JNI(jstring, StringVector_1get)(JNIEnv* env, jclass, jlong v, jobject, jint i) {
  return outside(env, v, i) ? nullptr : env->NewStringUTF((*(Strings*) v)[i].c_str());
}

JNI(void, StringVector_1set)(JNIEnv* env, jclass, jlong v, jobject, jint i, jstring x) {
  if (!outside(env, v, i)) (*(Strings*) v)[i] = text(env, x);
}

// The enums' native values.
JNI(jint, GAResourceFlowTypeSource_1get)(JNIEnv*, jclass) { return 1; }
JNI(jint, GAResourceFlowTypeSink_1get)(JNIEnv*, jclass) { return 2; }
JNI(jint, GAProgressionStatusStart_1get)(JNIEnv*, jclass) { return 1; }
JNI(jint, GAProgressionStatusComplete_1get)(JNIEnv*, jclass) { return 2; }
JNI(jint, GAProgressionStatusFail_1get)(JNIEnv*, jclass) { return 3; }
JNI(jint, GAErrorSeverityDebug_1get)(JNIEnv*, jclass) { return 1; }
JNI(jint, GAErrorSeverityInfo_1get)(JNIEnv*, jclass) { return 2; }
JNI(jint, GAErrorSeverityWarning_1get)(JNIEnv*, jclass) { return 3; }
JNI(jint, GAErrorSeverityError_1get)(JNIEnv*, jclass) { return 4; }
JNI(jint, GAErrorSeverityCritical_1get)(JNIEnv*, jclass) { return 5; }

// Native objects behind CppWrapper's and GameAnalytics' handles.
JNI(jlong, new_1CppWrapper)(JNIEnv*, jclass) { return (jlong) new CppWrapper(); }
JNI(void, delete_1CppWrapper)(JNIEnv*, jclass, jlong p) { delete (CppWrapper*) p; }
JNI(jlong, new_1GameAnalytics)(JNIEnv*, jclass) { return (jlong) new GameAnalytics(); }
JNI(void, delete_1GameAnalytics)(JNIEnv*, jclass, jlong p) { delete (GameAnalytics*) p; }

// Configuration: the latest value wins.
JNI(void, CppWrapper_1configureAvailableCustomDimensions01)(JNIEnv*, jclass, jlong v, jobject) { LOCKED; dimensions[0] = copy(v); }
JNI(void, CppWrapper_1configureAvailableCustomDimensions02)(JNIEnv*, jclass, jlong v, jobject) { LOCKED; dimensions[1] = copy(v); }
JNI(void, CppWrapper_1configureAvailableCustomDimensions03)(JNIEnv*, jclass, jlong v, jobject) { LOCKED; dimensions[2] = copy(v); }
JNI(void, CppWrapper_1configureAvailableResourceCurrencies)(JNIEnv*, jclass, jlong v, jobject) { LOCKED; currencies = copy(v); }
JNI(void, CppWrapper_1configureAvailableResourceItemTypes)(JNIEnv*, jclass, jlong v, jobject) { LOCKED; itemTypes = copy(v); }
JNI(void, CppWrapper_1configureBuild)(JNIEnv* env, jclass, jstring x) { setString("build", env, x); }
JNI(void, CppWrapper_1configureSdkWrapperVersion)(JNIEnv* env, jclass, jstring x) { setString("sdk_version", env, x); }
JNI(void, GameAnalytics_1configureSdkVersion)(JNIEnv* env, jclass, jstring x) { setString("sdk_version", env, x); }
JNI(void, CppWrapper_1configureSdkGameEngineVersion)(JNIEnv* env, jclass, jstring x) { setString("sdk_engine_version", env, x); }
JNI(void, CppWrapper_1configureGameEngineVersion)(JNIEnv* env, jclass, jstring x) { setString("engine_version", env, x); }
JNI(void, GameAnalytics_1configureEngineVersion)(JNIEnv* env, jclass, jstring x) { setString("engine_version", env, x); }
JNI(void, CppWrapper_1configureBuildPlatform)(JNIEnv* env, jclass, jstring x) { setString("platform", env, x); }
JNI(void, CppWrapper_1configureOSVersion)(JNIEnv* env, jclass, jstring x) { setString("os_version", env, x); }
JNI(void, CppWrapper_1configureDeviceModel)(JNIEnv* env, jclass, jstring x) { setString("device", env, x); }
JNI(void, CppWrapper_1configureDeviceManufacturer)(JNIEnv* env, jclass, jstring x) { setString("manufacturer", env, x); }
JNI(void, CppWrapper_1configureIsHacked)(JNIEnv*, jclass, jboolean x) { setBool("jailbroken", x); }
JNI(void, CppWrapper_1configureIdfa)(JNIEnv* env, jclass, jstring x) { setString("ios_idfa", env, x); }
JNI(void, CppWrapper_1configureIdfv)(JNIEnv* env, jclass, jstring x) { setString("ios_idfv", env, x); }
JNI(void, CppWrapper_1configureGoogleAdId)(JNIEnv* env, jclass, jstring x) { setString("google_aid", env, x); }
JNI(void, CppWrapper_1configureAndroidId)(JNIEnv* env, jclass, jstring x) { setString("android_id", env, x); }
JNI(void, CppWrapper_1configureIsLimitedAddTracking)(JNIEnv*, jclass, jboolean x) { setBool("limited_ad_tracking", x); }
JNI(void, CppWrapper_1setFacebookId)(JNIEnv* env, jclass, jstring x) { setString("facebook_id", env, x); }
JNI(void, CppWrapper_1setGooglePlayId)(JNIEnv* env, jclass, jstring x) { setString("googleplay_id", env, x); }
JNI(void, CppWrapper_1setHasLogonGooglePlay)(JNIEnv*, jclass, jboolean x) { setBool("logon_googleplay", x); }
JNI(void, CppWrapper_1setHasLogonGameCenter)(JNIEnv*, jclass, jboolean x) { setBool("logon_gamecenter", x); }
JNI(void, CppWrapper_1setConnectionType)(JNIEnv* env, jclass, jstring x) { setString("connection_type", env, x); }
JNI(void, CppWrapper_1setCustomDimension01)(JNIEnv* env, jclass, jstring x) { setDimension(0, env, x); }
JNI(void, CppWrapper_1setCustomDimension02)(JNIEnv* env, jclass, jstring x) { setDimension(1, env, x); }
JNI(void, CppWrapper_1setCustomDimension03)(JNIEnv* env, jclass, jstring x) { setDimension(2, env, x); }
JNI(void, CppWrapper_1setBirthYear)(JNIEnv*, jclass, jint x) { LOCKED; fields["birth_year"] = std::to_string(x); }
JNI(void, CppWrapper_1configureUserId)(JNIEnv* env, jclass, jstring x) { LOCKED; userId = text(env, x); }
JNI(void, CppWrapper_1configureWritableFilePath)(JNIEnv* env, jclass, jstring x) { LOCKED; writablePath = text(env, x); }
JNI(void, CppWrapper_1setBaseUrl)(JNIEnv* env, jclass, jstring x) { LOCKED; baseUrl = text(env, x); }
JNI(void, CppWrapper_1setEnabledInfoLog)(JNIEnv*, jclass, jboolean x) { LOCKED; infoLog = x; }
JNI(void, CppWrapper_1setEnabledVerboseLog)(JNIEnv*, jclass, jboolean x) { LOCKED; verboseLog = x; }

JNI(void, CppWrapper_1setGender)(JNIEnv* env, jclass, jstring x) {
  LOCKED;
  std::string gender = text(env, x);
  if (gender == "male" || gender == "female") fields["gender"] = quote(gender);
  else log("Warning: gender " + gender + " is neither male nor female");
}

JNI(void, CppWrapper_1initializeWithGameKey)(JNIEnv* env, jclass, jstring key, jstring secret) {
  LOCKED;
  std::string givenKey = text(env, key), givenSecret = text(env, secret);
  if (givenKey.empty() || givenSecret.empty()) return log("Error: initialize needs a game key and a game secret");
  if (initialized) return log("Warning: already initialized");
  gameKey = givenKey;
  gameSecret = givenSecret;
  initialized = true;
  randomUserId = readKept("ga_user_id");
  if (randomUserId.empty()) keep("ga_user_id", randomUserId = uuid());
  auto field = [](const char* name) { return fields.count(name) ? fields[name] : "\"\""; };
  post(baseUrl + "/v2/" + gameKey + "/init",
       std::string("{\"platform\":") + field("platform") + ",\"os_version\":" + field("os_version") + ",\"sdk_version\":" + field("sdk_version") + "}");
  startSession();
}

// Events.
JNI(void, CppWrapper_1addBusinessEventWithCurrency_1_1SWIG_10)(JNIEnv* env, jclass, jstring currency, jint amount, jstring itemType, jstring itemId, jstring cartType) {
  business(env, currency, amount, itemType, itemId, cartType, "");
}

JNI(void, CppWrapper_1addBusinessEventWithCurrency_1_1SWIG_11)(JNIEnv* env, jclass, jstring currency, jint amount, jstring itemType, jstring itemId, jstring cartType, jstring receipt, jstring store, jstring signature) {
  business(env, currency, amount, itemType, itemId, cartType, receiptInfo(env, receipt, store, signature));
}

JNI(void, CppWrapper_1addBusinessEventWithCurrency_1_1SWIG_12)(JNIEnv* env, jclass, jstring currency, jint amount, jstring itemType, jstring itemId, jstring cartType, jstring receipt, jstring store) {
  business(env, currency, amount, itemType, itemId, cartType, receiptInfo(env, receipt, store, nullptr));
}

JNI(void, CppWrapper_1addResourceEventWithFlowType)(JNIEnv* env, jclass, jint flowType, jstring currency, jfloat amount, jstring itemType, jstring itemId) {
  LOCKED;
  std::string code = text(env, currency), type = text(env, itemType), id = text(env, itemId);
  if (!ready("resource")) return;
  if (!among(currencies, code)) return refuse("resource", "currency " + code + " is not among the available currencies");
  if (!among(itemTypes, type)) return refuse("resource", "item type " + type + " is not among the available item types");
  if (amount <= 0) return refuse("resource", "amount " + number(amount, 7) + " is not above 0");
  if (id.empty()) return refuse("resource", "empty item id");
  bool sink = flowType == 2;
  add("resource", (sink ? "Sink:" : "Source:") + code + ":" + type + ":" + id, ",\"amount\":" + number(sink ? -amount : amount, 7));
}

JNI(void, CppWrapper_1addProgressionEventWithProgressionStatus_1_1SWIG_10)(JNIEnv* env, jclass, jint status, jstring p1, jstring p2, jstring p3) {
  progression(env, status, p1, p2, p3, "");
}

JNI(void, CppWrapper_1addProgressionEventWithProgressionStatus_1_1SWIG_11)(JNIEnv* env, jclass, jint status, jstring p1, jstring p2, jstring p3, jint score) {
  progression(env, status, p1, p2, p3, std::to_string(score));
}

JNI(void, CppWrapper_1addDesignEventWithEventId_1_1SWIG_10)(JNIEnv* env, jclass, jstring eventId) {
  design(env, eventId, "");
}

JNI(void, CppWrapper_1addDesignEventWithEventId_1_1SWIG_11)(JNIEnv* env, jclass, jstring eventId, jdouble value) {
  design(env, eventId, number(value, 15));
}

JNI(void, CppWrapper_1addErrorEventWithSeverity)(JNIEnv* env, jclass, jint severity, jstring message) {
  LOCKED;
  static const char* names[] = {"", "debug", "info", "warning", "error", "critical"};
  std::string said = text(env, message);
  if (!ready("error")) return;
  add("error", "", std::string(",\"severity\":") + quote(names[severity]) + ",\"message\":" + quote(said));
}

// Sessions, on the Activities' lifecycle.
JNI(void, CppWrapper_1onPause)(JNIEnv*, jclass) { LOCKED; endSession(); }
JNI(void, CppWrapper_1onStop)(JNIEnv*, jclass) { LOCKED; endSession(); }

JNI(void, CppWrapper_1onResume)(JNIEnv*, jclass) {
  LOCKED;
  if (initialized && !inSession) startSession();
}
