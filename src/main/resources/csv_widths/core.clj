(ns csv-widths.core
  (:require [clojure.data.csv :as csv]
            [clojure.java.io :as io]
            [clojure.string :as string]))

(defn- widen
  "Widths so far, grown to fit each cell of row; a missing cell counts as 0."
  [widths row]
  (reduce (fn [widths [i cell]]
            (assoc widths i (max (get widths i 0) (count cell))))
          widths
          (map-indexed vector row)))

(defn -main
  "Prints the width of each column of the CSV named by path, or of standard input."
  [& [path]]
  (with-open [reader (if path (io/reader path) *in*)]
    (println (string/join "," (reduce widen [] (csv/read-csv reader))))))
