// Native half of the dorledor binding: the Miatu word index and its JNI entry points.
#include <jni.h>
#include <filesystem>
#include <fstream>
#include <map>
#include <set>
#include <stdexcept>
#include <string>

namespace fs = std::filesystem;

enum MiatuErrorCode { MEC_SUCCESS, MEC_GENERIC, MEC_LAST };

// A word is a run of ASCII letters and digits, taken in lower case.
static std::set<std::string> words(const std::string &text) {
  std::set<std::string> out;
  std::string w;
  for (char c : text + ' ') {
    char l = (c >= 'A' && c <= 'Z') ? c - 'A' + 'a' : c;
    if ((l >= 'a' && l <= 'z') || (l >= '0' && l <= '9'))
      w += l;
    else if (!w.empty())
      out.insert(w), w.clear();
  }
  return out;
}

static std::string read(const fs::path &p) {
  std::ifstream f(p);
  if (!f) throw std::runtime_error("can't read " + p.string());
  return {std::istreambuf_iterator<char>(f), {}};
}

class ResultIterator {
 public:
  explicit ResultIterator(std::set<std::string> docs) : docs_(std::move(docs)), it_(docs_.begin()) {}
  const char *next() { return it_ == docs_.end() ? nullptr : (it_++)->c_str(); }
  void close() { it_ = docs_.end(); }

 private:
  std::set<std::string> docs_;
  std::set<std::string>::iterator it_;
};

class Miatu {
 public:
  static Miatu *createInstance(const std::string &data_dir) {
    std::error_code ec;
    return fs::is_directory(data_dir, ec) ? new Miatu(data_dir) : nullptr;
  }

  MiatuErrorCode error() const { return error_; }

  // Throws on unreadable folders, leaving error_ at MEC_GENERIC.
  MiatuErrorCode index(const std::string &source_dir, const std::string &data_dir, const std::string &stopwords_dir) {
    error_ = MEC_GENERIC;
    std::set<std::string> stop;
    for (auto &e : fs::directory_iterator(stopwords_dir))
      if (e.is_regular_file())
        stop.merge(words(read(e.path())));
    std::map<std::string, std::set<std::string>> index;
    for (auto &e : fs::recursive_directory_iterator(source_dir))
      if (e.is_regular_file()) {
        std::string doc = e.path().lexically_relative(source_dir).generic_string();
        for (auto &w : words(read(e.path())))
          if (!stop.count(w)) index[w].insert(doc);
      }
    std::ofstream out(fs::path(data_dir) / "index");
    for (auto &[w, docs] : index)
      for (auto &d : docs) out << w << '\t' << d << '\n';
    out.close();
    return error_ = out ? MEC_SUCCESS : MEC_GENERIC;
  }

  ResultIterator *lookup(const std::string &expr) {
    error_ = MEC_GENERIC;
    if (data_dir_.empty()) return nullptr;  // closed
    std::ifstream in(fs::path(data_dir_) / "index");
    if (!in) return nullptr;
    std::set<std::string> wanted = words(expr);
    std::map<std::string, size_t> hits;  // document -> how many wanted words it holds
    std::string w, d;
    while (std::getline(in, w, '\t') && std::getline(in, d))
      if (wanted.count(w)) hits[d]++;
    std::set<std::string> docs;
    for (auto &[doc, n] : hits)
      if (n == wanted.size()) docs.insert(doc);
    error_ = MEC_SUCCESS;
    return new ResultIterator(std::move(docs));
  }

  void close() { data_dir_.clear(); }

 private:
  explicit Miatu(std::string data_dir) : data_dir_(std::move(data_dir)) {}
  std::string data_dir_;
  MiatuErrorCode error_ = MEC_SUCCESS;
};

static std::string str(JNIEnv *env, jstring s) {
  if (!s) return "";
  const char *c = env->GetStringUTFChars(s, nullptr);
  std::string r(c);
  env->ReleaseStringUTFChars(s, c);
  return r;
}

extern "C" {

JNIEXPORT jstring JNICALL Java_dorledor_dorledorJNI_ResultIterator_1next(JNIEnv *env, jclass, jlong jarg1, jobject) {
  const char *result = ((ResultIterator *)jarg1)->next();
  return result ? env->NewStringUTF(result) : nullptr;
}

JNIEXPORT void JNICALL Java_dorledor_dorledorJNI_ResultIterator_1close(JNIEnv *, jclass, jlong jarg1, jobject) {
  ((ResultIterator *)jarg1)->close();
}

JNIEXPORT void JNICALL Java_dorledor_dorledorJNI_delete_1ResultIterator(JNIEnv *, jclass, jlong jarg1) {
  delete (ResultIterator *)jarg1;
}

JNIEXPORT jlong JNICALL Java_dorledor_dorledorJNI_Miatu_1createInstance(JNIEnv *env, jclass, jstring jarg1) {
  try { return (jlong)Miatu::createInstance(str(env, jarg1)); } catch (...) { return 0; }
}

JNIEXPORT void JNICALL Java_dorledor_dorledorJNI_delete_1Miatu(JNIEnv *, jclass, jlong jarg1) {
  delete (Miatu *)jarg1;
}

JNIEXPORT jint JNICALL Java_dorledor_dorledorJNI_Miatu_1error(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((Miatu *)jarg1)->error();
}

JNIEXPORT jint JNICALL Java_dorledor_dorledorJNI_Miatu_1index(JNIEnv *env, jclass, jlong jarg1, jobject, jstring jarg2, jstring jarg3, jstring jarg4) {
  try { return ((Miatu *)jarg1)->index(str(env, jarg2), str(env, jarg3), str(env, jarg4)); } catch (...) { return MEC_GENERIC; }
}

JNIEXPORT jlong JNICALL Java_dorledor_dorledorJNI_Miatu_1lookup(JNIEnv *env, jclass, jlong jarg1, jobject, jstring jarg2) {
  try { return (jlong)((Miatu *)jarg1)->lookup(str(env, jarg2)); } catch (...) { return 0; }
}

JNIEXPORT void JNICALL Java_dorledor_dorledorJNI_Miatu_1close(JNIEnv *, jclass, jlong jarg1, jobject) {
  ((Miatu *)jarg1)->close();
}

}
